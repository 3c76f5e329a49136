/*
 * Runs the plans MIDlet inside MicroEmulator's headless host, with record storage in memory, and
 * starts a new instance before each test. Tests drive it by selecting entries and typing into its
 * private widgets through reflection, then calling its commandAction with its own Command fields.
 * After each command, settle queues an empty task through callSerially so that the screen change
 * the command asked for has happened before the test reads the current Displayable. Results are
 * read back as the trimmed labels and texts of the shown form.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Runs the MIDlet in MicroEmulator's headless host and presses its own commands. */
public class plansTest {

    /**
     * The Pareto list expected for the built-in plans, in the order the form shows them.
     */
    private static final String[] NINE_PARETO = {"Bite Privatiems1", "Bite Eko", "Bite verslui",
            "Bite Verslui stac", "Tele2 Joker Laisvalaikis", "Tele2 Joker Sheima", "Tele2 Verslas",
            "Omnitel Mano", "Omnitel Valdininkas20"};

    private plans midlet;

    @Before
    public void start() throws Exception {
        // Kept so start can tell the new MIDlet apart from one left current by an earlier test.
        Object before = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "plans"});
        // Polls up to 100 times at 50 ms, about five seconds, until a different MIDlet is current
        // and has a screen.
        for (int t = 0; t < 100 && (MIDletBridge.getCurrentMIDlet() == before || current() == null); t++)
            Thread.sleep(50);
        midlet = (plans) MIDletBridge.getCurrentMIDlet();
        // Fails here if the polling ran out while the old MIDlet was still current.
        assertNotSame(before, midlet);
    }

    private Displayable current() {
        // Gives null when no MIDlet is current, as after Exit.
        Object m = MIDletBridge.getCurrentMIDlet();
        return m == null ? null : Display.getDisplay((plans) m).getCurrent();
    }

    private Object field(String name) throws Exception {
        // A wrong name throws NoSuchFieldException, which fails the calling test.
        Field f = plans.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(midlet);
    }

    /**
     * Indices follow the menu order checked in the first test: 0 all plans, 1 Pareto, 2 scalar, 3
     * add, 4 help, 5 exit.
     */
    private void menu(int choice) throws Exception {
        ChoiceGroup group = (ChoiceGroup) field("metodChoice");
        group.setSelectedIndex(choice, true);
        midlet.commandAction((Command) field("choice_ok"), (Displayable) field("meniu"));
        settle();
    }

    /** Waits until the host has run the screen changes that the last command asked for. */
    private void settle() throws InterruptedException {
        // After Exit the MIDlet is no longer current, so there is no display to queue on and
        // settle returns at once.
        if (MIDletBridge.getCurrentMIDlet() != midlet) return;
        final CountDownLatch done = new CountDownLatch(1);
        // The queued task can only run after the events already queued, so its countdown marks
        // that the command's screen switch has been applied.
        Display.getDisplay(midlet).callSerially(new Runnable() {
            public void run() { done.countDown(); }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    private void press(String command) throws Exception {
        // The finally block still settles when the command throws, and the exception then
        // propagates and fails the test.
        try {
            midlet.commandAction((Command) field(command), current());
        } finally {
            settle();
        }
    }

    private void type(String textField, String value) throws Exception {
        ((TextField) field(textField)).setString(value);
    }

    /** Labels and texts of the current form's items, in order, blank ones left out. */
    private List<String> shown() {
        List<String> out = new ArrayList<String>();
        Form form = (Form) current();
        for (int i = 0; i < form.size(); i++) {
            Item item = form.get(i);
            String label = item.getLabel();
            if (label != null && label.trim().length() > 0) out.add(label.trim());
            if (item instanceof StringItem) {
                String text = ((StringItem) item).getText();
                if (text != null && text.trim().length() > 0) out.add(text.trim());
            }
        }
        return out;
    }

    /** The plan names of the list at the top of a result form, before its first plan block. */
    private List<String> listedPlans() {
        List<String> names = new ArrayList<String>();
        for (String s : shown()) {
            // Stops at the first text starting with an underscore, which is where the plan blocks
            // begin.
            if (s.startsWith("_")) break;
            // Only comma-terminated entries are names, so "Bite Eko," is recorded as "Bite Eko".
            if (s.endsWith(",")) names.add(s.substring(0, s.length() - 1));
        }
        return names;
    }

    private void addPlan(String name, String... values) throws Exception {
        menu(3);
        type("planPvd", name);
        // Fills mas1 to mas11, so values needs at least eleven entries.
        for (int i = 0; i < 11; i++) type("mas" + (i + 1), values[i]);
        press("Save");
    }

    private static String[] all(String value) {
        String[] values = new String[11];
        Arrays.fill(values, value);
        return values;
    }

    @Test
    public void startShowsTheMenuWithSixChoicesAndIcons() throws Exception {
        assertSame(field("meniu"), current());
        ChoiceGroup group = (ChoiceGroup) field("metodChoice");
        String[] expected = {" Visi planai", " Pareto", " Skaliarinis", " Papildyti", " Help", " Exit"};
        assertEquals(expected.length, group.size());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], group.getString(i));
            assertNotNull(expected[i], group.getImage(i));
        }
    }

    @Test
    public void allPlansListsEveryPlanWithItsElevenValues() throws Exception {
        menu(0);
        List<String> names = listedPlans();
        // The built-in data holds thirteen plans.
        assertEquals(13, names.size());
        assertEquals("Bite Privatiems2", names.get(0));
        assertEquals("Omnitel Valdininkas20", names.get(12));
        List<String> shown = shown();
        // lastIndexOf skips the name in the top list and lands on the block for Bite Eko, whose
        // numbers come first among those that follow it.
        int eko = shown.lastIndexOf("Bite Eko");
        List<String> values = new ArrayList<String>();
        for (String s : shown.subList(eko, shown.size()))
            if (s.matches("[0-9.]+")) values.add(s);
        assertEquals("0.24", values.get(0));
        assertEquals("15.0", values.get(10));
    }

    @Test(timeout = 20000)
    public void paretoKeepsOnlyThePlansNoOtherBeats() throws Exception {
        menu(1);
        assertEquals(Arrays.asList(NINE_PARETO), listedPlans());
        // Gives the copy exactly Bite Eko's values, so neither beats the other and both stay,
        // making ten.
        addPlan("Eko kopija", "0.24", "0.49", "0.15", "0.15", "0.24", "0.49", "0.15", "0.15", "0.45", "0.24", "15");
        menu(1);
        List<String> withCopy = listedPlans();
        assertEquals(10, withCopy.size());
        assertTrue(withCopy.contains("Bite Eko") && withCopy.contains("Eko kopija"));
        // With every value 0.0 this plan beats all others, so it alone remains.
        addPlan("Nulis", all("0.0"));
        menu(1);
        assertEquals(Arrays.asList("Nulis"), listedPlans());
    }

    private double bestScore() {
        List<String> shown = shown();
        // The score is the item shown right after the "Skaliarine reikshme:" label.
        return Double.parseDouble(shown.get(shown.indexOf("Skaliarine reikshme:") + 1));
    }

    @Test
    public void scalarShowsTheLowestWeightedSum() throws Exception {
        menu(2);
        Displayable weights = current();
        assertSame(field("skaliarF"), weights);
        // With the default weights the lowest weighted sum is 17.56, from Tele2 Joker Sheima.
        press("OK");
        assertEquals(Arrays.asList("Tele2 Joker Sheima"), listedPlans());
        assertEquals(17.56, bestScore(), 1e-9);

        press("atgalSv");
        assertSame(weights, current());
        // Setting minMok to 0 changes the winner to Tele2 Verslas with a sum of 1.98.
        type("minMok", "0");
        press("OK");
        assertEquals(Arrays.asList("Tele2 Verslas"), listedPlans());
        assertEquals(1.98, bestScore(), 1e-9);

        press("atgalSv");
        // The weights form keeps a value entered earlier after going back to it.
        assertEquals("0", ((TextField) field("minMok")).getString());
        // An empty weight is rejected with an error alert.
        type("skKitTd", "");
        press("OK");
        assertEquals(AlertType.ERROR, ((Alert) current()).getType());
        // After the alert, a valid value lets OK succeed and meniuI return to the menu.
        type("skKitTd", "1.0");
        press("OK");
        press("meniuI");
        assertSame(field("meniu"), current());
    }

    @Test
    public void saveAddsThePlanToEveryListAndConfirms() throws Exception {
        String[] values = all("0.0");
        // Index 4 is mas5; leaving it empty makes Save show an error alert.
        values[4] = "";
        addPlan("Naujas", values);
        assertEquals(AlertType.ERROR, ((Alert) current()).getType());
        // With mas5 filled in, Save is pressed again while the error alert is still current.
        type("mas5", "0.0");
        press("Save");
        assertTrue(current() instanceof Alert);
        assertEquals("Duomenys papildyti", current().getTitle());
        menu(0);
        List<String> names = listedPlans();
        assertEquals(14, names.size());
        // The new plan is placed after the thirteen built-in ones.
        assertEquals("Naujas", names.get(13));
        menu(2);
        press("OK");
        // With all values zero the new plan has the lowest weighted sum, exactly 0.0.
        assertEquals(Arrays.asList("Naujas"), listedPlans());
        assertEquals(0.0, bestScore(), 0);
    }

    @Test
    public void helpShowsTheHelpFormAndGoesBack() throws Exception {
        menu(4);
        assertEquals("Pagalba vartotojui", current().getTitle());
        press("atgal");
        assertSame(field("meniu"), current());
    }

    @Test
    public void exitDestroysTheMidlet() throws Exception {
        menu(5);
        // Exit leaves a different MIDlet, or none, as the current one.
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
