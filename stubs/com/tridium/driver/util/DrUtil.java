// Stand-in for the Niagara framework, the host: driver utilities.
package com.tridium.driver.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public final class DrUtil
{
  /** The nearest ancestor of the given type, or null. */
  public static BComponent getParent(BComponent component, Type type)
  {
    BComponent parent = component.getParent();
    while (parent != null && !type.getTypeClass().isInstance(parent)) parent = parent.getParent();
    return parent;
  }
}
