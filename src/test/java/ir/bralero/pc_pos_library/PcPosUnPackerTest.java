/*
 * Tests of PcPosUnPacker: a successful isUnPackable followed by unPack must yield the reply's
 * first nine fields in order. An error reply must leave a message that belongs only to that reply,
 * and malformed or null input must be rejected.
 */
package ir.bralero.pc_pos_library;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PcPosUnPackerTest {

    /**
     * Nine pipe-separated fields, in the same order as the getters listed in fields().
     */
    private static final String REPLY =
            "123456|654321987|00|000000123456|14030512103000|000000150000|000000123456789|12345678|6037991234567890";

    /**
     * Lists the getters in reply order, so a single array comparison against the split reply
     * checks all nine fields at once.
     */
    private static String[] fields(PcPosResponse response) {
        return new String[]{response.getSTAN(), response.getRRN(), response.getRESPONSE_CODE(),
                response.getSERIAL_NO(), response.getDATE_TIME(), response.getAMOUNT(),
                response.getMERCHANT_ID(), response.getTERMINAL_ID(), response.getCARD_NUMBER()};
    }

    @Test
    public void unPackGivesTheNineFieldsInOrder() {
        PcPosUnPacker unPacker = new PcPosUnPacker();
        assertTrue(unPacker.isUnPackable(REPLY));
        assertArrayEquals(REPLY.split("\\|"), fields(unPacker.unPack()));

        // A tenth field is ignored, and the first nine still map as before.
        assertTrue(unPacker.isUnPackable(REPLY + "|extra"));
        assertArrayEquals(REPLY.split("\\|"), fields(unPacker.unPack()));
    }

    @Test
    public void errorMessageTellsOnlyOfTheLastReply() {
        PcPosUnPacker unPacker = new PcPosUnPacker();
        // "-201" has its own message, while "-999" leaves an empty one, so the earlier message
        // does not carry over.
        assertFalse(unPacker.isUnPackable("-201"));
        assertEquals("سریال دستگاه نامعتبر است", unPacker.getErrorMessage());
        assertFalse(unPacker.isUnPackable("-999"));
        assertEquals("", unPacker.getErrorMessage());
    }

    @Test
    public void malformedRepliesAreNotUnPackable() {
        PcPosUnPacker unPacker = new PcPosUnPacker();
        // Too few fields, plain text and null all return false and leave the error message empty.
        assertFalse(unPacker.isUnPackable("1|2|3"));
        assertFalse(unPacker.isUnPackable("busy"));
        assertFalse(unPacker.isUnPackable(null));
        assertEquals("", unPacker.getErrorMessage());
    }
}
