/*
 * Runs the suite on a German locale from a copy of the built descriptor that carries one extra
 * cheat attribute. It then checks that the texts and images come out German, and that a career run
 * on the last level card, which the cheat leaves open, opens only the second level.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A German phone, and a suite whose .jad sets SUMEA-Cheat.
 */
public class DeviceTest {
	@BeforeClass
	public static void start() throws Exception {
		// The locale is set before Phone.start, so the texts load in German.
		System.setProperty("microedition.locale", "de-DE");
		final File jad = new File("target/cheat.jad");
		final FileInputStream in = new FileInputStream("target/wakeboarding.jad");
		final byte[] suite = new byte[in.available()];
		in.read(suite);
		in.close();
		// The copy is written byte for byte, and then one attribute line is added after it.
		final FileOutputStream out = new FileOutputStream(jad);
		out.write(suite);
		out.write("SUMEA-Cheat: true\n".getBytes());
		out.close();
		Phone.start(jad.getPath());
	}

	@Test
	public void germanLocaleGetsGermanTextsAndImages() {
		assertEquals("Karriere", GameText.menuItems[0]);
		assertEquals("Hauptmenü", GameText.mainMenuTitle);
		assertNotNull(GameText.getSelectBackImage());
		assertNotNull(GameText.getPauseImage());
	}

	@Test
	public void cheatOpensEveryLevel() {
		Phone.levelCards(0);
		// Left from the first card wraps round to the last level, which has no lock icon and lets
		// Select start a race.
		Phone.menuKey(Phone.code(Canvas.LEFT));
		assertFalse(((TextScrollPanel) Phone.panel()).showIcon);
		Phone.menuKey(Phone.SELECT);
		assertEquals(3, Phone.screenState());
		// Goals met on the last level open the second; the cards stay on the last level.
		Phone.enterRace();
		Phone.boat().points = 30501;
		Phone.endCareerRun(3);
		Phone.menuKey(Phone.SELECT);
		Phone.waitForState(17);
		// All six stats are set straight to 9, so Down and Select can leave the stat screen.
		for (int stat = 0; stat < 6; stat++) {
			Phone.careers().trySetStat(0, stat, 9);
		}
		Phone.menuKey(Phone.code(Canvas.DOWN));
		Phone.menuKey(Phone.SELECT);
		Phone.waitForState(2);
		assertEquals(1, Phone.careers().getLevel(0));
		assertTrue(Phone.text(), Phone.text().indexOf(GameText.levelNames[4]) == 0);
	}
}
