/*
 * Builds two nested record values, a gateway and a virtual service, the way the runtime builds
 * them. Each value is created with its type, its init runs on one shared strand, and then its
 * fields are stored through MapUtils.handleMapStore. Inner values are finished first so that the
 * outer ones can hold them: port and TLS options go into the server, and the server into the
 * gateway. The weighted helper makes the destination-weight pairs for the route list, and both
 * top-level values are printed at the end.
 */
import ballerina.istio.$value$DestinationConfig;
import ballerina.istio.$value$DestinationWeightConfig;
import ballerina.istio.$value$GatewayConfig;
import ballerina.istio.$value$HTTPRouteConfig;
import ballerina.istio.$value$PortConfig;
import ballerina.istio.$value$ServerConfig;
import ballerina.istio.$value$TLSOptionConfig;
import ballerina.istio.$value$VirtualServiceConfig;
import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;

/**
 * Does the runtime's part for a Gateway and a VirtualService: makes each record value, runs its
 * init on a strand, stores its fields, and prints the two values.
 */
public class ConfigExample {

    public static void main(String[] args) {
        // A new strand has resumeIndex 0 and no cancel flag, so each init runs from its start
        // instead of resuming a saved frame, as RecordInitTest shows for resumeIndex 1.
        Strand strand = new Strand();

        MapValue<String, Object> port = new $value$PortConfig<>(new BType("PortConfig"));
        $value$PortConfig.$init(strand, port);
        // 443 is passed as an int, but RecordValuesTest expects the number field to read back as
        // 443L.
        MapUtils.handleMapStore(port, "number", 443);
        MapUtils.handleMapStore(port, "protocol", "HTTPS");
        MapUtils.handleMapStore(port, "name", "https");

        MapValue<String, Object> tls = new $value$TLSOptionConfig<>(new BType("TLSOptionConfig"));
        $value$TLSOptionConfig.$init(strand, tls);
        // The stores follow the init, so "SIMPLE" replaces the "PASSTHROUGH" mode that the init
        // writes as a default.
        MapUtils.handleMapStore(tls, "mode", "SIMPLE");
        MapUtils.handleMapStore(tls, "serverCertificate", "/etc/certs/server.pem");
        MapUtils.handleMapStore(tls, "privateKey", "/etc/certs/key.pem");

        MapValue<String, Object> server = new $value$ServerConfig<>(new BType("ServerConfig"));
        $value$ServerConfig.$init(strand, server);
        MapUtils.handleMapStore(server, "port", port);
        MapUtils.handleMapStore(server, "hosts", new ArrayValue("shop.example.com"));
        MapUtils.handleMapStore(server, "tls", tls);

        // Labels and selector are plain string maps rather than records, so they are filled with
        // put and need no init.
        MapValue<String, Object> labels = new MapValueImpl<>(new BType("map<string>"));
        labels.put("app", "shop");
        MapValue<String, Object> selector = new MapValueImpl<>(new BType("map<string>"));
        selector.put("istio", "ingressgateway");

        MapValue<String, Object> gateway = new $value$GatewayConfig<>(new BType("GatewayConfig"));
        $value$GatewayConfig.$init(strand, gateway);
        MapUtils.handleMapStore(gateway, "name", "shop-gateway");
        MapUtils.handleMapStore(gateway, "labels", labels);
        MapUtils.handleMapStore(gateway, "selector", selector);
        MapUtils.handleMapStore(gateway, "servers", new ArrayValue(server));

        // The two routes split traffic 90 to 10 between subsets v1 and v2, so the weights add up
        // to 100.
        ArrayValue route = new ArrayValue(weighted(strand, "v1", 90), weighted(strand, "v2", 10));
        MapValue<String, Object> headers = new MapValueImpl<>(new BType("map<string>"));
        headers.put("x-served-by", "mesh");

        MapValue<String, Object> http = new $value$HTTPRouteConfig<>(new BType("HTTPRouteConfig"));
        $value$HTTPRouteConfig.$init(strand, http);
        MapUtils.handleMapStore(http, "route", route);
        MapUtils.handleMapStore(http, "timeout", 5);
        MapUtils.handleMapStore(http, "appendHeaders", headers);

        MapValue<String, Object> virtualService =
                new $value$VirtualServiceConfig<>(new BType("VirtualServiceConfig"));
        $value$VirtualServiceConfig.$init(strand, virtualService);
        MapUtils.handleMapStore(virtualService, "name", "shop");
        MapUtils.handleMapStore(virtualService, "hosts", new ArrayValue("shop.example.com"));
        // The virtual service names its gateway by the same string stored as the gateway's name,
        // and that string is the only link between the two values.
        MapUtils.handleMapStore(virtualService, "gateways", new ArrayValue("shop-gateway"));
        MapUtils.handleMapStore(virtualService, "http", new ArrayValue(http));

        // Each map prints its entries in entrySet order, with declared fields first, and nested
        // maps and arrays print through their own toString.
        System.out.println(gateway);
        System.out.println(virtualService);
    }

    /**
     * A route to the shop service's subset, taking the weight's share of the traffic.
     */
    private static MapValue<String, Object> weighted(Strand strand, String subset, int weight) {
        // Only the subset and weight vary between calls, while host "shop" and port 8080 are the
        // same for every route.
        MapValue<String, Object> destination =
                new $value$DestinationConfig<>(new BType("DestinationConfig"));
        $value$DestinationConfig.$init(strand, destination);
        MapUtils.handleMapStore(destination, "host", "shop");
        MapUtils.handleMapStore(destination, "subset", subset);
        MapUtils.handleMapStore(destination, "port", 8080);

        MapValue<String, Object> destinationWeight =
                new $value$DestinationWeightConfig<>(new BType("DestinationWeightConfig"));
        // The destination is finished before it is stored, so the returned pair holds a complete
        // nested value.
        $value$DestinationWeightConfig.$init(strand, destinationWeight);
        MapUtils.handleMapStore(destinationWeight, "destination", destination);
        MapUtils.handleMapStore(destinationWeight, "weight", weight);
        return destinationWeight;
    }
}
