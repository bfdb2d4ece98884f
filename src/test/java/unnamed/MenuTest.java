package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import Core.Phone;

public class MenuTest {

    @Before
    public void setUp() throws Exception {
        Phone.fresh();
    }

    @Test
    public void startOpensTheMainMenuWithMusic() {
        MainMenuScreen menu = (MainMenuScreen) Phone.screen();
        assertEquals(6, menu.visibleCount);
        assertEquals(0, Device.currentMusic());
    }
}
