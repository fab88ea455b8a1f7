/*
 * Round-trips values through JSONSerializer: an encoded map and list must decode to equal
 * collections, and an object's encoded public fields must decode to a JSON object holding them.
 */
package jUnitTest;

import com.norvomex.game.jsonserializer.JSONSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Encodes a map, a list and an object's fields, and decodes each result again.
 */
public class JSONSerializerTest {

	/** an object whose public fields are encoded */
	public static class Position {
		public long x = 3;
		public String name = "turret";
	}

	JSONSerializer jsonSerializer = new JSONSerializer();

	@Test
	public void testEncodeAndDecode() throws Exception {
		Map<String, Object> map = new HashMap<String, Object>();
		// Numbers are written as longs because json-simple parses integer literals as Long, and an
		// Integer would not equal the decoded value.
		map.put("score", 750L);
		map.put("move", "SHOOT");
		assertEquals(map, jsonSerializer.decode(jsonSerializer.encode(map)));

		List<Object> list = new ArrayList<Object>();
		list.add("LASER");
		list.add(2L);
		list.add(true);
		assertEquals(list, jsonSerializer.decode(jsonSerializer.encode(list)));

		JSONObject position = (JSONObject) jsonSerializer.decode(jsonSerializer.encodeObject(new Position()));
		assertEquals(3L, position.get("x"));
		assertEquals("turret", position.get("name"));
		// Two entries means only the fields x and name were encoded.
		assertEquals(2, position.size());
	}
}
