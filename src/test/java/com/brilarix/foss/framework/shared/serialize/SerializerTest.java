/*
 * Runs the same round-trip checks against JavaSerializer and HessianSerializer. A map holding a
 * string and a mixed list must come back equal, both through a byte array and through a temporary
 * file. The Hessian test also checks that both sync data entity types come back as their own
 * classes.
 */
package com.brilarix.foss.framework.shared.serialize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilarix.foss.framework.entity.SyncDataRequest;
import com.brilarix.foss.framework.entity.SyncDataResponse;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SerializerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * HashMap and ArrayList compare by contents, so equality holds after the round trip provided
     * the element types are restored.
     */
    private void assertRoundTrips(final Serializer serializer) throws IOException {
        final HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("name", "value");
        map.put("list", new ArrayList<Object>(Arrays.asList(1, "two")));

        assertEquals(map, serializer.deserialize(serializer.serialize(map)));

        final File file = tmp.newFile();
        serializer.serialize(map, file);
        assertEquals(map, serializer.deserialize(file));
    }

    @Test
    public void javaSerializerRoundTrips() throws IOException {
        assertRoundTrips(new JavaSerializer());
    }

    @Test
    public void hessianSerializerRoundTripsAndCarriesSyncData() throws IOException {
        final HessianSerializer hessian = new HessianSerializer();
        assertRoundTrips(hessian);
        // The entities have no fields, so only the restored class can be checked.
        assertTrue(hessian.deserialize(hessian.serialize(new SyncDataRequest())) instanceof SyncDataRequest);
        assertTrue(hessian.deserialize(hessian.serialize(new SyncDataResponse())) instanceof SyncDataResponse);
    }

}
