/*
 * JUnit tests for the outward-facing helpers: the menu's "other games" row, SMS sending through
 * the outbox stub, Base64, string splitting and list scrolling. Each test starts from
 * Phone.fresh(). Tests that change static switches or system properties set them before acting.
 * Asynchronous results are polled with Phone.waitUntil rather than assumed to be ready.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import org.microemu.log.Logger;
import org.microemu.log.LoggerAppender;

import org.junit.Before;
import org.junit.Test;

import Core.Phone;

/**
 * "Other games", and the public calls that nothing in the game calls.
 */
public class OtherGamesAndUtilitiesTest {

    @Before
    public void setUp() throws Exception {
        Phone.fresh();
    }

    static final class Flag implements Callback {
        /**
         * Volatile so that a write made on another thread is seen by the lambda that
         * Phone.waitUntil keeps polling.
         */
        volatile boolean done;

        public void execute() {
            done = true;
        }

        public void onEvent() {
            done = true;
        }
    }

    @Test
    public void otherGamesHandsTheDescriptorsPageToThePhoneAndTheMenuComesBackWithItsMusic() {
        // A Vector's methods are synchronized, so messages added by the appender and read by the
        // polling toString() do not interleave.
        final List<String> messages = new Vector<String>();
        LoggerAppender appender = event -> messages.add(event.getMessage());
        Logger.addAppender(appender);
        try {
            MenuTest.openRow(3);
            assertTrue(Phone.waitUntil(() -> messages.toString().contains("http://localhost:8080/other-games")));
            assertTrue(Phone.screen() instanceof MainMenuScreen);
            assertEquals(0, Device.currentMusic());
        } finally {
            // Appenders are registered globally, so leaving this one attached would keep
            // collecting log messages during later tests.
            Logger.removeAppender(appender);
        }
    }

    @Test
    public void anSmsIsDeliveredToTheOutboxOrFailsWithoutANumber() throws Exception {
        File outbox = File.createTempFile("sms", ".txt");
        // Points the sms stub's outbox at a fresh temp file, so the exact-content check below sees
        // only this test's text.
        System.setProperty("sms.outbox", outbox.getPath());
        final Flag sent = new Flag(), failed = new Flag();
        SmsSender.send("xin chao", "+84901234567", sent, failed);
        assertTrue(Phone.waitUntil(() -> sent.done || failed.done));
        assertTrue(sent.done);
        assertFalse(failed.done);
        assertEquals("To +84901234567: xin chao\n", new String(Files.readAllBytes(outbox.toPath()), StandardCharsets.UTF_8));

        final Flag sent2 = new Flag(), failed2 = new Flag();
        // With the sms stub, an address holding no number fails the pattern \+?[0-9]+, so only the
        // failure callback should fire.
        SmsSender.send("xin chao", "", sent2, failed2);
        assertTrue(Phone.waitUntil(() -> sent2.done || failed2.done));
        assertTrue(failed2.done);
        assertFalse(sent2.done);
        // The failed send must not append anything, so the outbox still holds just the first
        // message's line.
        assertEquals(1, Files.readAllLines(outbox.toPath()).size());
        outbox.delete();
    }

    @Test
    public void base64PadsWhatIsLeftOverAfterWholeGroups() {
        assertEquals("", Base64.encode(new byte[0]));
        assertEquals("TWFu", Base64.encode("Man".getBytes()));
        // Four bytes make one whole 3-byte group ("TWFu") plus one leftover byte, which gives two
        // characters and two '=' pads; five bytes leave two, which gives three characters and one
        // pad.
        assertEquals("TWFuTQ==", Base64.encode("ManM".getBytes()));
        assertEquals("TWFuTWE=", Base64.encode("ManMa".getBytes()));
        // 0xFF 0xFE 0xFD splits into the 6-bit values 63, 63, 59, 61, which map to '/', '/', '7',
        // '9'. This checks the top of the alphabet and that bytes are read unsigned.
        assertEquals("//79", Base64.encode(new byte[] {(byte) 0xFF, (byte) 0xFE, (byte) 0xFD}));
    }

    @Test
    public void splittingKeepsEmptyPiecesAndATrailingSeparator() {
        assertArrayEquals(new String[] {"a", "", "b"}, StringSplitter.split("a,,b", ","));
        // Unlike String.split, a trailing separator yields a final empty piece, and a
        // multi-character separator is matched whole.
        assertArrayEquals(new String[] {"a", "b", ""}, StringSplitter.split("a::b::", "::"));
        assertArrayEquals(new String[] {"abc"}, StringSplitter.split("abc", ","));
    }

    @Test
    public void aListScrolledToItsEndTellsItsListener() {
        boolean touch = TouchButtons.touchEnabled;
        try {
            ScrollView list = new ScrollView(200, 500, 3);
            Flag end = new Flag();
            list.setListener(end);
            list.setBounds(0, 0, 200, 300);
            list.scrollDown();
            list.scrollDown();
            assertFalse(end.done);
            for (int i = 0; i < 3; i++) {
                list.scrollDown();
            }
            assertTrue(end.done);
            // Touch is switched off so animate() settles the list position instead of following
            // touch scrolling; the original value is restored in finally because the field is
            // static.
            TouchButtons.touchEnabled = false;
            for (int i = 0; i < 100; i++) {
                list.animate();
            }
            // -200 is the 300 height given to setBounds minus the 500 passed to the constructor.
            assertEquals(-200, list.getScreenY());
        } finally {
            TouchButtons.touchEnabled = touch;
        }
    }
}
