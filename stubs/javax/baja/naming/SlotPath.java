// Stand-in for the Niagara framework, the host: slot names. A slot name holds only ASCII letters, '_'
// and, after the first character, digits; any other character is escaped as '$' and its hex code.
package javax.baja.naming;

public final class SlotPath
{
  public static String escape(String name)
  {
    StringBuilder escaped = new StringBuilder();
    for (int i = 0; i < name.length(); i++)
    {
      char c = name.charAt(i);
      if ((c < 128 && Character.isLetter(c)) || c == '_' || (i > 0 && c >= '0' && c <= '9')) escaped.append(c);
      else escaped.append(String.format(c < 256 ? "$%02x" : "$u%04x", (int)c));
    }
    return escaped.toString();
  }
}
