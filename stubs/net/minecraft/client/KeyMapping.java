// Stand-in for the game's key mapping: counts presses until consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;
import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final String text;
    private final int key;
    private int clickCount;

    /**
     * The type argument is ignored here, while the game uses it to resolve the key code.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) {
        this.text = name + ", key " + (char) key + ", " + category;
        this.key = key;
    }

    public static void click(int key) {
        for (KeyMapping mapping : ALL) if (mapping.key == key) mapping.clickCount++;
    }

    public boolean consumeClick() {
        return clickCount > 0 && clickCount-- > 0;
    }

    @Override
    public String toString() {
        return text;
    }

    public enum Category { MISC }
}
