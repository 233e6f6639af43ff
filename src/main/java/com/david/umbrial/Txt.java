package com.david.umbrial;

/**
 * Sustituye marcadores como {a} o {n} por los caracteres con tilde, la ñ,
 * ¡ y ¿, sin depender de la codificación del archivo fuente.
 */
public class Txt {
    public static String t(String s) {
        return s.replace("{a}", c(225)).replace("{e}", c(233)).replace("{i}", c(237))
                .replace("{o}", c(243)).replace("{u}", c(250)).replace("{n}", c(241))
                .replace("{!}", c(161)).replace("{?}", c(191));
    }

    private static String c(int code) {
        return String.valueOf((char) code);
    }
}
