// Stand-in for the desugar runtime's wrapper of java.util.function.ToDoubleFunction into j$ ($r8$wrapper$java$util$function$ToDoubleFunction$-V-WRP).
package j$;

public final class $r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP {
  private $r8$wrapper$java$util$function$ToDoubleFunction$_V_WRP() {
  }

  public static j$.util.function.ToDoubleFunction convert(java.util.function.ToDoubleFunction f) {
    return f == null ? null : f::applyAsDouble;
  }
}
