// Stand-in for the Niagara framework, the host: a growable array that trims to an array of its element class.
package javax.baja.nre.util;

import java.util.ArrayList;
import java.util.List;

public final class Array<T>
{
  private final Class<T> elementClass;
  private final List<T> items = new ArrayList<>();

  public Array(Class<T> elementClass) { this.elementClass = elementClass; }

  public void add(T item) { items.add(item); }

  @SuppressWarnings("unchecked")
  public T[] trim() { return items.toArray((T[])java.lang.reflect.Array.newInstance(elementClass, items.size())); }
}
