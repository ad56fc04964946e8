// Stand-in for the Niagara framework, the host: what the registry knows of a type; makes new instances of it.
package javax.baja.registry;

import javax.baja.sys.BValue;

public final class TypeInfo
{
  private final Class<?> typeClass;

  public TypeInfo(Class<?> typeClass) { this.typeClass = typeClass; }

  public BValue getInstance()
  {
    try { return (BValue)typeClass.getDeclaredConstructor().newInstance(); }
    catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
  }
}
