package com.norvomex.game.jsonserializer;

import java.lang.reflect.Field;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.simple.JSONValue;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * Thin wrapper over json-simple: encoding goes through JSONValue, decoding through JSONParser.
 */
public class JSONSerializer {
    /**
     * Given a Map<String, Object> serializes it
     * @param mapToEncode
     *          The map of <String, Object> that will be serialized
     * @return
     *          A serialized string that represents the map
     */
    @SuppressWarnings("unchecked")
    public String encode(Map<String, Object> mapToEncode)  {
        return JSONValue.toJSONString(mapToEncode);
    }

    /**
     * Serializes a list
     * @param listToEncode
     *          the list that will be serialized
     * @return
     *          serialized string that represents the list
     */
    public String encode(List<Object> listToEncode) {
        return JSONValue.toJSONString(listToEncode);
    }

    /**
     * Sorta does serialization of an object
     * Objects that contain objects don't get serialized properly
     * All encodes "work" up to 1 degree less than them in objects during serialization
     * @param objectToEncode
     *          the object that will be serilaized
     * @return
     * @throws IllegalAccessException
     */
    public String encodeObject(Object objectToEncode) throws IllegalAccessException  {

        return encode(transformObjectToAttributesMap(objectToEncode));
    }

    /**
     * Decodes a string that contains a serialized object
     * @param json
     *              The serialized string that needs to be decoded
     * @return
     *              An object that holds the information represented by the string
     * @throws ParseException
     */
    public Object decode(String json) throws ParseException{
        JSONParser parser = new JSONParser();
        // Gives a JSONObject, JSONArray, String, Long, Double, Boolean or null, depending on the
        // top-level JSON value. Malformed text throws ParseException.
        return parser.parse(json);
    }

    /**
     * Transforms the declared attributes of an object into a map of names to values
     * @param objectToTransform
     *     the object that will be transformed in a hashmap
     * @return
     *   returns the map of all the attributes
     * @throws IllegalAccessException
     */
    private AbstractMap<String, Object> transformObjectToAttributesMap(Object objectToTransform)
            throws IllegalAccessException {

        // Only fields declared on the object's own class are read. Inherited fields are skipped
        // and static fields are included.
        Field[] objectAttributes = objectToTransform.getClass().getDeclaredFields();
        AbstractMap<String, Object> mapOfObjectAttributes = new HashMap<String, Object>();
        // add each object attribute to dictionary of attributes
        for (Field objectAttribute: objectAttributes) {
            AbstractMap.SimpleEntry<String, Object> attributeNameToValue =
            	transformObjectAttributeToMapEntry(objectAttribute, objectToTransform);
            // Field names are unique within one class, so no entry overwrites another.
            mapOfObjectAttributes.put(attributeNameToValue.getKey(), attributeNameToValue.getValue());
        }
        return mapOfObjectAttributes;

    }

    /**
     * Makes the object into a simple entry, that has the values and keys mapped
     * @param objectAttribute
     *        The objects attribute that has to have its name copied and its value stored
     * @param objectToTransform
     *        The object that has the objectAttributes
     * @return
     *        Returns a simple entry that maps a Key to a Value
     * @throws IllegalArgumentException
     * @throws IllegalAccessException
     */
    private AbstractMap.SimpleEntry<String, Object>
        transformObjectAttributeToMapEntry(Field objectAttribute, Object objectToTransform)
            throws IllegalArgumentException, IllegalAccessException {
        String attributeName = objectAttribute.getName();
        // For a static field the object argument is ignored. A field this class cannot access
        // makes get throw IllegalAccessException, which reaches encodeObject's caller. Values are
        // stored as they are; nested objects are left to JSONValue's own encoding.
        Object attributeValue = objectAttribute.get(objectToTransform);

        return new AbstractMap.SimpleEntry<String, Object>(attributeName, attributeValue);
    }
}
