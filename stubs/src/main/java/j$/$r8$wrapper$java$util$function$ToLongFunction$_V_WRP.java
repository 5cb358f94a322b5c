// Stand-in for the desugar runtime's wrapper of java.util.function.ToLongFunction into j$ ($r8$wrapper$java$util$function$ToLongFunction$-V-WRP).
package j$;

public final class $r8$wrapper$java$util$function$ToLongFunction$_V_WRP {
  private $r8$wrapper$java$util$function$ToLongFunction$_V_WRP() {
  }

  public static j$.util.function.ToLongFunction convert(java.util.function.ToLongFunction f) {
    return f == null ? null : f::applyAsLong;
  }
}
