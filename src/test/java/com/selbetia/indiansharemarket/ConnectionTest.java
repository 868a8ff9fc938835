/*
 * Covers the plain-Java connection helpers. It checks that Postconnection posts a prepared body
 * and echoes the reply to the console, and that it copes when the host cannot be reached. It also
 * checks which not-available markers UtilsChecker.commonChecker recognises.
 */
package com.selbetia.indiansharemarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selbetia.indiansharemarket.connection.Postconnection;
import com.selbetia.indiansharemarket.connection.UtilsChecker;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class ConnectionTest {
    static final String LINK = "http://www.stockdata.example/mobile_apps/enquiry.php";

    @After
    public void noProxy() {
        TestServer.clearProxy();
    }

    @Test
    public void postconnectionPostsTheValueAndPrintsEachResponseLine() throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try (TestServer server = new TestServer().answer("/mobile_apps/enquiry.php", "first line\nsecond line\n")) {
            // System.out is swapped for a buffer to capture what connect prints, and the finally
            // block restores it even if an assertion fails.
            System.setOut(new PrintStream(printed, true));
            new Postconnection().connect(LINK, "name=Asha&phone=123");
            assertEquals("[name=Asha&phone=123]", server.posted.toString());
        } finally {
            System.setOut(console);
        }
        assertTrue(printed.toString().contains("first line" + System.lineSeparator() + "second line"));
    }

    @Test
    public void postconnectionSurvivesAnUnreachableLink() throws Exception {
        // The test passes as long as connect returns without throwing when the link cannot be
        // reached.
        TestServer.unreachable();
        new Postconnection().connect(LINK, "name=Asha");
    }

    @Test
    public void checkerFindsEachNotAvailableMarkerAndNothingElse() {
        UtilsChecker checker = new UtilsChecker();
        for (String marker : new String[] {"N.A", "N.A.", "N/A", "N/A.", "-", "--", "na", "na.", "Na", "Na.",
                "NA", "NA.", "N./A", "N./A.", "n.a", "n.a."}) {
            assertEquals(marker, 1, checker.commonChecker(marker));
        }
        // The check does not trim its input: the same marker with a trailing space gives 0.
        assertEquals(0, checker.commonChecker("N/A "));
        assertEquals(0, checker.commonChecker("Infosys"));
    }
}
