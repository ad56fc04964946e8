// Stand-in for the Niagara framework, the host: a property slot, with the default value each owner starts from.
package javax.baja.sys;

public final class Property
{
  final Object defaultValue;

  Property(Object defaultValue) { this.defaultValue = defaultValue; }
}
