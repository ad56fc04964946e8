// Stand-in for the Niagara framework, the host: a reference to an object in the station.
package javax.baja.naming;

import javax.baja.sys.BValue;

public final class BOrd extends BValue
{
}
