/*
 * Registers no shared behaviour; the entry point runs and returns without doing anything.
 */
package lol.anth.breakerbot3000;

import net.fabricmc.api.ModInitializer;

public class Breakerbot3000 implements ModInitializer {

    @Override
    public void onInitialize() {

    }
}
