/*
 * Lets Bukkit persistent data containers store UUIDs as 16-byte arrays: the most significant 64
 * bits first, then the least significant, each big-endian, which is ByteBuffer's default order.
 */
package ch.lannoza.bestbuds.util

import java.nio.ByteBuffer
import java.util.UUID

import org.bukkit.persistence.PersistentDataAdapterContext
import org.bukkit.persistence.PersistentDataType

object UUIDDataType : PersistentDataType<ByteArray, UUID> {
    override fun getPrimitiveType(): Class<ByteArray> {
        return ByteArray::class.java
    }

    override fun getComplexType(): Class<UUID> {
        return UUID::class.java
    }

    override fun toPrimitive(complex: UUID, context: PersistentDataAdapterContext): ByteArray {
        val bb = ByteBuffer.allocate(16)
        bb.putLong(complex.mostSignificantBits)
        bb.putLong(complex.leastSignificantBits)
        return bb.array()
    }

    override fun fromPrimitive(primitive: ByteArray, context: PersistentDataAdapterContext): UUID {
        // Needs at least 16 bytes, because a shorter array makes getLong throw
        // BufferUnderflowException. Any bytes past the first 16 are ignored.
        val bb = ByteBuffer.wrap(primitive)
        val msb = bb.getLong()
        val lsb = bb.getLong()
        return UUID(msb, lsb)
    }
}
