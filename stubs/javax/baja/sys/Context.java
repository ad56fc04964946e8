// Stand-in for the Niagara framework, the host: the context of a call.
package javax.baja.sys;

public interface Context
{
}
