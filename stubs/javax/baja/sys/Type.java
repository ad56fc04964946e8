// Stand-in for the Niagara framework, the host: a component or value type.
package javax.baja.sys;

import javax.baja.registry.TypeInfo;

public final class Type
{
  private final Class<?> typeClass;

  Type(Class<?> typeClass) { this.typeClass = typeClass; }

  public Class<?> getTypeClass() { return typeClass; }

  public TypeInfo getTypeInfo() { return new TypeInfo(typeClass); }
}
