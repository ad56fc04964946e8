// Stand-in for the Niagara framework, the host: a component: property slots, named children and a parent.
package javax.baja.sys;

import java.util.HashMap;
import java.util.Map;

public class BComponent extends BValue
{
  private final Map<Object, Object> slots = new HashMap<>();
  private BComponent parent;

  /**
   * Flags and facets are dropped in this stub; the host keeps them on the slot.
   */
  protected static Property newProperty(int flags, Object defaultValue, BFacets facets) { return new Property(defaultValue); }

  public BComponent getParent() { return parent; }

  public BValue get(Property property) { return (BValue)slot(property); }
  public void set(Property property, BValue value, Context cx) { put(property, value); }

  public String getString(Property property) { return (String)slot(property); }
  public void setString(Property property, String value, Context cx) { put(property, value); }

  /** A child's name must be a slot name: ASCII letters, digits (not first), '_' and '$' escapes. */
  public void add(String name, BValue child)
  {
    if (!name.matches("[A-Za-z_$][A-Za-z0-9_$]*")) throw new IllegalArgumentException("Illegal name: " + name);
    put(name, child);
  }

  /** A component is copied as a new instance of its type. */
  @Override
  public BValue newCopy() { return getType().getTypeInfo().getInstance(); }

  private Object slot(Property property)
  {
    if (!slots.containsKey(property))
      put(property, property.defaultValue instanceof BValue ? ((BValue)property.defaultValue).newCopy() : property.defaultValue);
    return slots.get(property);
  }

  private void put(Object key, Object value)
  {
    if (value instanceof BComponent) ((BComponent)value).parent = this;
    slots.put(key, value);
  }
}
