/*
 * Marks serializer argument failures as an IllegalArgumentException subtype carrying only a
 * message.
 */
package app.serializer

class SerializerArgumentException(msg: String) : IllegalArgumentException(msg)
