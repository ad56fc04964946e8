// Stand-in for the Niagara framework, the host: the facets of a slot, which nothing here reads.
package javax.baja.sys;

public final class BFacets extends BValue
{
  public static final BFacets DEFAULT = new BFacets();

  /**
   * Key and value are dropped here; the host's facets keep them.
   */
  public static BFacets make(String key, String value) { return new BFacets(); }
}
