// Stand-in for the desugar runtime's wrapper of java.util.function.ToIntFunction into j$ ($r8$wrapper$java$util$function$ToIntFunction$-V-WRP).
package j$;

public final class $r8$wrapper$java$util$function$ToIntFunction$_V_WRP {
  private $r8$wrapper$java$util$function$ToIntFunction$_V_WRP() {
  }

  public static j$.util.function.ToIntFunction convert(java.util.function.ToIntFunction f) {
    return f == null ? null : f::applyAsInt;
  }
}
