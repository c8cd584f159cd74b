/*
 * Builds Gateway and VirtualService records through a helper that runs a record's init and then
 * stores name/value pairs with MapUtils.handleMapStore. The tests then read the values back to fix
 * their behaviour: nested values are stored by reference, and ints come back as longs. Init stores
 * required fields and defaults, and an optional field becomes a key only once it is stored.
 * Undeclared keys are listed after the declared fields, and a store of the wrong type fails with
 * ClassCastException. Removing fields is refused.
 */
package ballerina.istio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BiConsumer;

import org.ballerinalang.jvm.MapUtils;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BType;
import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.junit.Test;

/**
 * The Gateway and VirtualService record values, made as the runtime makes them: init on a strand,
 * then each field stored through MapUtils.
 */
public class RecordValuesTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own fresh
     * strand, and every init in that test runs from the start.
     */
    private final Strand strand = new Strand();

    /**
     * Runs the record's init, then stores the fields given as name, value pairs.
     */
    private <T extends MapValue<String, Object>> T record(T value, BiConsumer<Strand, MapValue> init,
                                                          Object... fields) {
        // Init runs before any store, so a stored field replaces a default instead of being
        // overwritten by it.
        init.accept(strand, value);
        // The fields array is a flat list of name, value pairs, stepped two at a time, so an odd
        // count would read past the end at fields[i + 1].
        for (int i = 0; i < fields.length; i += 2) {
            MapUtils.handleMapStore(value, (String) fields[i], fields[i + 1]);
        }
        return value;
    }

    private static BType type(String name) {
        return new BType(name);
    }

    @Test
    public void gatewayReadsBack() {
        MapValue<String, Object> port = record(new $value$PortConfig<>(type("PortConfig")),
                $value$PortConfig::$init, "number", 443, "protocol", "HTTPS", "name", "https");
        MapValue<String, Object> tls = record(new $value$TLSOptionConfig<>(type("TLSOptionConfig")),
                $value$TLSOptionConfig::$init, "mode", "SIMPLE", "serverCertificate", "/certs/cert.pem",
                "privateKey", "/certs/key.pem");
        MapValue<String, Object> server = record(new $value$ServerConfig<>(type("ServerConfig")),
                $value$ServerConfig::$init, "port", port, "hosts", new ArrayValue("shop.example.com"),
                "tls", tls);
        ArrayValue servers = new ArrayValue(server);
        MapValue<String, Object> labels = new MapValueImpl<>(type("map<string>"));
        labels.put("app", "shop");
        $value$GatewayConfig<String, Object> gateway = record(new $value$GatewayConfig<>(type("GatewayConfig")),
                $value$GatewayConfig::$init, "name", "shop-gateway", "labels", labels,
                "selector", new MapValueImpl<>(type("map<string>")), "servers", servers);

        // assertSame checks that the record holds the very array it was given, not a copy.
        assertSame(servers, gateway.get("servers"));
        assertSame(port, server.get("port"));
        assertSame(tls, server.get("tls"));
        // The int 443 reads back as the long 443L, so the number field converts stored numbers to
        // long.
        assertEquals(443L, port.get("number"));
        // httpsRedirect was never stored, so the false seen here is the default written by init.
        assertEquals(false, tls.get("httpsRedirect"));
        assertEquals("SIMPLE", tls.get("mode"));
        // getKeys lists the declared fields in order: name, labels, selector, servers.
        assertArrayEquals(new Object[] {"name", "labels", "selector", "servers"}, gateway.getKeys());
    }

    @Test
    public void virtualServiceReadsBack() {
        MapValue<String, Object> destination = record(new $value$DestinationConfig<>(type("DestinationConfig")),
                $value$DestinationConfig::$init, "host", "reviews", "subset", "v1", "port", 9080);
        MapValue<String, Object> weighted =
                record(new $value$DestinationWeightConfig<>(type("DestinationWeightConfig")),
                        $value$DestinationWeightConfig::$init, "destination", destination, "weight", 75);
        ArrayValue route = new ArrayValue(weighted);
        MapValue<String, Object> http = record(new $value$HTTPRouteConfig<>(type("HTTPRouteConfig")),
                $value$HTTPRouteConfig::$init, "route", route, "timeout", 5,
                "appendHeaders", new MapValueImpl<>(type("map<string>")));
        ArrayValue routes = new ArrayValue(http);
        MapValue<String, Object> virtualService =
                record(new $value$VirtualServiceConfig<>(type("VirtualServiceConfig")),
                        $value$VirtualServiceConfig::$init, "name", "reviews",
                        "hosts", new ArrayValue("reviews"), "gateways", new ArrayValue("shop-gateway"),
                        "http", routes);

        assertSame(routes, virtualService.get("http"));
        assertSame(route, http.get("route"));
        assertSame(destination, weighted.get("destination"));
        assertEquals("reviews", destination.get("host"));
        assertEquals(9080L, destination.get("port"));
        // The weight 75 is stored as an int and reads back as Long 75.
        assertEquals(Long.valueOf(75), weighted.get("weight"));
    }

    @Test
    public void optionalFieldIsAKeyOnceStoredEvenAsNull() {
        $value$GatewayConfig<String, Object> gateway =
                record(new $value$GatewayConfig<>(type("GatewayConfig")), $value$GatewayConfig::$init);
        // After init alone an optional field such as name is absent, and the record is empty.
        assertFalse(gateway.containsKey("name"));
        assertEquals(0, gateway.size());

        // Storing null still counts as a store, so name becomes a key whose value is null and the
        // size becomes 1.
        MapUtils.handleMapStore(gateway, "name", null);

        assertTrue(gateway.containsKey("name"));
        assertNull(gateway.get("name"));
        assertEquals(1, gateway.size());
    }

    @Test
    public void requiredFieldsAreAlwaysKeys() {
        $value$PortConfig<String, Object> port =
                record(new $value$PortConfig<>(type("PortConfig")), $value$PortConfig::$init);
        $value$ServerConfig<String, Object> server =
                record(new $value$ServerConfig<>(type("ServerConfig")), $value$ServerConfig::$init);
        $value$DestinationConfig<String, Object> destination =
                record(new $value$DestinationConfig<>(type("DestinationConfig")), $value$DestinationConfig::$init);

        // Init alone makes the three required port fields into keys, so size is 3 with nothing
        // stored.
        assertTrue(port.containsKey("number") && port.containsKey("protocol") && port.containsKey("name"));
        assertEquals(3, port.size());
        assertTrue(server.containsKey("port") && server.containsKey("hosts"));
        // tls is optional, so init leaves it out and the server holds only its two required
        // fields.
        assertFalse(server.containsKey("tls"));
        assertEquals(2, server.size());
        assertTrue(destination.containsKey("host"));
        // Of the destination's fields, init makes only host a key, so subset and port appear only
        // once stored.
        assertEquals(1, destination.size());
    }

    @Test
    public void undeclaredKeyFollowsTheDeclaredFields() {
        // region is not a declared field and is stored first, yet the order checks expect it after
        // host and subset.
        $value$DestinationConfig<String, Object> destination =
                record(new $value$DestinationConfig<>(type("DestinationConfig")), $value$DestinationConfig::$init,
                        "region", "eu", "host", "reviews", "subset", "v2");

        ArrayList<Object> keys = new ArrayList<>();
        // entrySet, values and getKeys are all checked, so each of the three views must agree on
        // the same order.
        for (Object entry : destination.entrySet()) {
            keys.add(((Map.Entry) entry).getKey());
        }
        assertEquals(Arrays.asList("host", "subset", "region"), keys);
        assertEquals(Arrays.asList("reviews", "v2", "eu"), new ArrayList<>(destination.values()));
        assertArrayEquals(new Object[] {"host", "subset", "region"}, destination.getKeys());
        assertTrue(destination.containsKey("region"));
        assertEquals("eu", destination.get("region"));
        assertEquals(3, destination.size());
    }

    @Test
    public void wrongTypesAndRemovalAreRefused() {
        $value$GatewayConfig<String, Object> gateway =
                record(new $value$GatewayConfig<>(type("GatewayConfig")), $value$GatewayConfig::$init);
        MapValue<String, Object> port = record(new $value$PortConfig<>(type("PortConfig")), $value$PortConfig::$init);
        try {
            // A number stored as the string name fails with ClassCastException, and no key is
            // added.
            MapUtils.handleMapStore(gateway, "name", 5);
            fail("a number was stored as a name");
        } catch (ClassCastException expected) {
            assertFalse(gateway.containsKey("name"));
        }
        try {
            // A string for the port number fails to convert, and the field keeps the 0L that init
            // stored.
            MapUtils.handleMapStore(port, "number", "eighty");
            fail("a string was stored as a port number");
        } catch (ClassCastException expected) {
            assertEquals(0L, port.get("number"));
        }
        try {
            // Both clear and remove are expected to throw UnsupportedOperationException, so a
            // record can never lose a field once it is a key.
            gateway.clear();
            fail("a record was cleared");
        } catch (UnsupportedOperationException expected) {
            // fields cannot be removed
        }
        try {
            gateway.remove("name");
            fail("a field was removed");
        } catch (UnsupportedOperationException expected) {
            // fields cannot be removed
        }
    }
}
