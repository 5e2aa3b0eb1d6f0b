/*
 * Drives the client stub line by line and checks what the mod prints: each test captures standard
 * output, feeds ticks through play and compares or counts the use lines. Setup places an
 * east-facing stone button at x=1 beside an upward observer at the origin, the pair most tests
 * expect to be pressed.
 */
package lol.anth.breakerbot3000.client;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.client.Minecraft;
import org.junit.Before;
import org.junit.Test;

public class Breakerbot3000ClientTest {
    private static final String USE = "use MAIN_HAND BlockHitResult[location=Vec3[x=1.5, y=0.5, z=0.5], "
            + "direction=EAST, blockPos=BlockPos[x=1, y=0, z=0], inside=false]\n";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Minecraft client;

    @Before
    public void load() throws Exception {
        System.setOut(new PrintStream(out));
        // Errors share the buffer, so anything printed to standard error also lands in the
        // compared text.
        System.setErr(System.out);
        client = Minecraft.load();
        client.tick("1 0 0 stone_button east");
        client.tick("0 0 0 observer up");
    }

    private String play(String... lines) throws Exception {
        out.reset();
        for (String line : lines) client.tick(line);
        return out.toString();
    }

    private int uses(String... lines) throws Exception {
        // Splitting on "use " yields one more piece than there are matches: two uses give three
        // pieces, so the count is two.
        return play(lines).split("use ").length - 1;
    }

    @Test
    public void loadLogsNoticesAndRegistersKeyTickAndCommand() {
        assertEquals("loaded: key [breaker bot 3000 - press, key P, MISC], tick listeners 1, commands [breakers]",
                out.toString().split("\n")[3]);
    }

    @Test
    public void keyUsesButtonOnObserverAndDropsASecondPressWithin500Ms() throws Exception {
        // Ticks sleep 50 ms each, so the second press arrives about 100 ms after the first.
        assertEquals(USE, play("p", "", "p", ""));
    }

    @Test
    public void commandUsesButtonOnObserverAndChatsDespiteTheKeyCooldown() throws Exception {
        assertEquals(USE + "chat: *booop*\n" + USE, play("p", "/breakers", ""));
    }

    @Test
    public void scanTakesOnlyStoneButtonsOnObserversWithinThreeBlocks() throws Exception {
        play("3 0 -3 observer up", "3 0 -2 stone_button south", "3 0 -4 stone_button north", "2 0 -3 stone_button east",
                "0 -1 0 observer up");
        assertEquals(2, uses("/breakers", "", ""));
    }

    @Test
    public void queueClicksOneATickRescansOnlyWhenEmptyAndNeedsLevelAndPlayer() throws Exception {
        play("0 0 2 stone_button south", "0 0 1 observer up");
        Minecraft.Level level = client.level;
        assertEquals(2, uses("p", "/breakers", ""));
        assertEquals(1, uses("/breakers"));
        client.level = null;
        // Player stays null below, so the last command and tick must print nothing, not even the
        // chat line.
        client.player = null;
        play("");
        client.level = level;
        assertEquals("", play("/breakers", ""));
    }
}
