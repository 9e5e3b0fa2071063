/*
 * Tests of PcPosRequest: how constructors and setters pad each field, which types and field forms
 * validation() accepts, the labels whichType gives, and the installment checks for type 8.
 * Requests come from two static helpers or direct constructor calls. Each test builds its own
 * requests, so no state carries between tests.
 */
package ir.bralero.pc_pos_library;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PcPosRequestTest {

    /**
     * Builds through the eight-argument constructor, which takes no payment id, with version 28
     * and merchant id "987654321" left-zero padded; only type, serial number, terminal id and
     * amount vary.
     */
    private static PcPosRequest purchase(int type, String serialNo, String terminalId, String amount) {
        return new PcPosRequest(28, true, serialNo, "987654321", PcPosRequest.LEFT_ZERO_PADDING, terminalId, type, amount);
    }

    /**
     * Builds through the nine-argument constructor that carries an AsanKharid, with the type fixed
     * at TYPE_ASAN_KHARID and serial number and terminal id fixed.
     */
    private static PcPosRequest asanKharid(String amount, AsanKharid asanKharid) {
        return new PcPosRequest(28, true, "123456", "987654321", PcPosRequest.LEFT_ZERO_PADDING, "1234567",
                PcPosRequest.TYPE_ASAN_KHARID, amount, asanKharid);
    }

    @Test
    public void buildPadsEachFieldToItsWidth() {
        // Widths are 12 for serial number and amount, 15 for merchant id and 8 for terminal id:
        // "123456" gains six zeros to reach 12. With no payment id given, that field comes back as
        // 18 zeros.
        PcPosRequest request = purchase(0, "123456", "1234567", "150000");
        assertEquals("000000123456", request.getSerialNo());
        assertEquals("000000987654321", request.getMerchantId());
        assertEquals("01234567", request.getTerminalId());
        assertEquals("000000150000", request.getAmount());
        assertEquals("000000000000000000", request.getPaymentId());

        // Right space padding adds six spaces to the nine digits to reach 15 characters.
        request.setMerchantId("987654321", PcPosRequest.RIGHT_SPACE_PADDING);
        assertEquals("987654321      ", request.getMerchantId());
        // Each part is padded to 12 and the two are joined: "100" becomes "000000000100", "2000"
        // becomes "000000002000", 24 characters in all.
        request.setParticipantAmount("100", "2000");
        assertEquals("000000000100000000002000", request.getParticipantAmount());

        PcPosRequest withId = new PcPosRequest(28, true, "123456", "987654321", PcPosRequest.LEFT_ZERO_PADDING,
                "1234567", 1, "150000", "12345");
        // "12345" has five digits, so thirteen zeros are added to reach 18.
        assertEquals("000000000000012345", withId.getPaymentId());
    }

    @Test
    public void validationPassesOnlyTypesZeroOneAndEight() {
        // Type 0 passes under either padding mode, and type 1 passes with an all-digit payment id
        // but fails with a letter in it. Type 2 fails even though every field has the right form.
        assertTrue(purchase(0, "123456", "1234567", "150000").validation());
        assertTrue(new PcPosRequest(28, true, "123456", "987654321", PcPosRequest.RIGHT_SPACE_PADDING,
                "1234567", 0, "150000").validation());
        assertTrue(new PcPosRequest(28, true, "123456", "987654321", PcPosRequest.LEFT_ZERO_PADDING,
                "1234567", 1, "150000", "12345").validation());
        assertFalse(new PcPosRequest(28, true, "123456", "987654321", PcPosRequest.LEFT_ZERO_PADDING,
                "1234567", 1, "150000", "12A45").validation());
        assertFalse(purchase(2, "123456", "1234567", "150000").validation());

        // Built with setters alone, the payment id stays null: type 0 passes, type 1 does not.
        PcPosRequest request = new PcPosRequest();
        request.setSerialNo("123456");
        request.setMerchantId("987654321", PcPosRequest.LEFT_ZERO_PADDING);
        request.setTerminalId("1234567");
        request.setAmount("150000");
        assertTrue(request.validation());
        request.setType(1);
        assertFalse(request.validation());
    }

    @Test
    public void validationRejectsFieldsOfTheWrongForm() {
        // Each case breaks one field. A letter in the amount fails. A 13-digit amount is returned
        // unpadded and fails the 12-digit check. A 9-digit terminal id exceeds 8 and a 14-digit
        // serial exceeds 12. A 19-digit payment id exceeds 18.
        assertFalse(purchase(0, "123456", "1234567", "15A000").validation());
        assertFalse(purchase(0, "123456", "1234567", "1234567890123").validation());
        assertFalse(purchase(0, "123456", "123456789", "150000").validation());
        assertFalse(purchase(0, "12345678901234", "1234567", "150000").validation());
        assertFalse(new PcPosRequest(28, true, "123456", "987654321", PcPosRequest.LEFT_ZERO_PADDING,
                "1234567", 1, "150000", "1234567890123456789").validation());

        PcPosRequest request = purchase(0, "123456", "1234567", "150000");
        // NO_PADDING stores the value as given. Nine digits fail the 15-character rule, while
        // fifteen digits pass. A space inside the digits fails because spaces are allowed only at
        // the end, and a letter fails even after zero padding.
        request.setMerchantId("987654321", PcPosRequest.NO_PADDING);
        assertFalse(request.validation());
        request.setMerchantId("000000987654321", PcPosRequest.NO_PADDING);
        assertTrue(request.validation());
        request.setMerchantId("98765 4321     ", PcPosRequest.NO_PADDING);
        assertFalse(request.validation());
        request.setMerchantId("98765432A", PcPosRequest.LEFT_ZERO_PADDING);
        assertFalse(request.validation());
    }

    @Test
    public void whichTypeLabelsByCode() {
        // Codes with no label, both above the range (9) and negative (-1), get the same fallback
        // label.
        assertEquals(PcPosRequest.TYPE_SPECIAL_PURCHASE_STRING, PcPosRequest.whichType(4));
        assertEquals(PcPosRequest.TYPE_PURCHASE_WITH_PARTICIPANT_WITH_ID_STRING, PcPosRequest.whichType(5));
        assertEquals("آسان خرید دارو", PcPosRequest.whichType(8));
        assertEquals("نوع اشتباه", PcPosRequest.whichType(9));
        assertEquals("نوع اشتباه", PcPosRequest.whichType(-1));
    }

    @Test
    public void asanKharidRequestValidatesItsInstallments() {
        // The installments 100000 + 50000 add up to the total 150000, and each date has the
        // yyyyMMdd form with month 01 or 02 and day 05.
        String[] amounts = {"100000", "50000"};
        String[] dates = {"14030105", "14030205"};
        assertTrue(asanKharid("150000", new AsanKharid("INV-77", amounts, dates)).validation());

        // Each case breaks one rule: total 160000 against a sum of 150000, month 13, day 32, one
        // date for two amounts, a letter in an installment, no installments at all, an empty
        // invoice number, a letter in the total, and type 8 with no AsanKharid.
        assertFalse(asanKharid("160000", new AsanKharid("INV-77", amounts, dates)).validation());
        assertFalse(asanKharid("150000", new AsanKharid("INV-77", amounts, new String[]{"14031305", "14030205"})).validation());
        assertFalse(asanKharid("150000", new AsanKharid("INV-77", amounts, new String[]{"14030132", "14030205"})).validation());
        assertFalse(asanKharid("150000", new AsanKharid("INV-77", amounts, new String[]{"14030105"})).validation());
        assertFalse(asanKharid("150000", new AsanKharid("INV-77", new String[]{"10000A", "50000"}, dates)).validation());
        assertFalse(asanKharid("0", new AsanKharid("INV-77", new String[0], new String[0])).validation());
        assertFalse(asanKharid("150000", new AsanKharid("", amounts, dates)).validation());
        assertFalse(asanKharid("15000A", new AsanKharid("INV-77", amounts, dates)).validation());
        assertFalse(purchase(PcPosRequest.TYPE_ASAN_KHARID, "123456", "1234567", "150000").validation());
    }
}
