// Stand-in for Minecraft's Component: literal or translated text, with parts appended.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public class Component {
    public static final Map<String, String> LANG = new HashMap<>();
    private String text;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) {
        return new Component(text);
    }

    public static Component m_237115_(String key) {
        return new Component(LANG.getOrDefault(key, key));
    }

    public Component m_130946_(String more) {
        text += more;
        return this;
    }

    public Component m_7220_(Component more) {
        return m_130946_(more.text);
    }

    public String toString() {
        return text;
    }
}
