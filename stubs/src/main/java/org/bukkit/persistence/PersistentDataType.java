// Stand-in for the Paper server (see README.md): converts a complex value C to the primitive P that is stored, and back.
package org.bukkit.persistence;

public interface PersistentDataType<P, C> {
    /** Stored as the byte 1 or 0. */
    PersistentDataType<Byte, Boolean> BOOLEAN = new PersistentDataType<>() {
        public Class<Byte> getPrimitiveType() { return Byte.class; }

        public Class<Boolean> getComplexType() { return Boolean.class; }

        public Byte toPrimitive(Boolean complex, PersistentDataAdapterContext context) { return (byte) (complex ? 1 : 0); }

        public Boolean fromPrimitive(Byte primitive, PersistentDataAdapterContext context) { return primitive != 0; }
    };

    Class<P> getPrimitiveType();

    Class<C> getComplexType();

    P toPrimitive(C complex, PersistentDataAdapterContext context);

    C fromPrimitive(P primitive, PersistentDataAdapterContext context);
}
