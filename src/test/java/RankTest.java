/*
 * Checks the order, the eight-row limit and replacement by name against the table as stored, read
 * back through a new ScoreBoard.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;

public class RankTest {
    @Before
    public void emptyRank() throws Exception {
        // Each test starts with no rank store; the exception when there is none is ignored.
        Game.start();
        try {
            RecordStore.deleteRecordStore("rank");
        }
        catch (Exception ex) {}
    }

    private static String table() {
        // Read through a new board, from the record store.
        final ScoreBoard rank = new ScoreBoard();
        final StringBuffer table = new StringBuffer();
        for (int i = 0; i < rank.count; ++i) {
            table.append(rank.names[i]).append(rank.scores[i]).append(' ');
        }
        return table.toString();
    }

    @Test
    public void bestFirstEqualScoresInArrivalOrderAndAScreenfulAtMost() {
        final int[] scores = {30, 50, 30, 10, 70, 20, 60, 40, 5, 45};
        for (int i = 0; i < scores.length; ++i) {
            // A new board for each score reads what the last one saved. I's 5 is below a full
            // table and is dropped, and J's 45 pushes D's 10 off the end.
            new ScoreBoard().insertScore(scores[i], String.valueOf((char)('A' + i)));
        }
        assertEquals("E70 G60 B50 J45 H40 A30 C30 F20 ", table());
    }

    @Test
    public void updateReplacesThatNamesEntryOrAddsOne() {
        final ScoreBoard rank = new ScoreBoard();
        rank.insertScore(10, "ANN");
        rank.insertScore(20, "BOB");
        // ANN's 10 is taken out and 30 goes to the top. CY has no row, so it is added last.
        rank.updateScore(30, "ANN");
        rank.updateScore(5, "CY");
        assertEquals("ANN30 BOB20 CY5 ", table());
    }
}
