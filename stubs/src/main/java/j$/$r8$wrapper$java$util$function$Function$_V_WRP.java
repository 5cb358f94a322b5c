// Stand-in for the desugar runtime's wrapper of java.util.function.Function into j$ ($r8$wrapper$java$util$function$Function$-V-WRP).
package j$;

public final class $r8$wrapper$java$util$function$Function$_V_WRP {
  private $r8$wrapper$java$util$function$Function$_V_WRP() {
  }

  public static j$.util.function.Function convert(java.util.function.Function f) {
    return f == null ? null : f::apply;
  }
}
