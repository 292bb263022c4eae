// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.*;

public record Component(String text) {
    public static final Map<String, String> LANG = new HashMap<>();
    public static Component m_237113_(String text) { return new Component(text); }
    /**
     * Resolved at once; Minecraft resolves translatable text when shown.
     */
    public static Component m_237115_(String key) { return new Component(LANG.getOrDefault(key, key)); }
    public Component m_130946_(String more) { return new Component(text + more); }
    public Component m_7220_(Component more) { return m_130946_(more.text); }
    public String toString() { return text; }
}
