/*
 * The library's start: builds a purchase request from the arguments, prints it, its type label and
 * its validation, then unpacks each terminal reply read from standard input. Not part of the jar.
 * Run after the build:
 *   java -cp target/classes example/PcPosExample.java SERIAL_NO MERCHANT_ID TERMINAL_ID AMOUNT < replies.txt
 */
import ir.bralero.pc_pos_library.PcPosRequest;
import ir.bralero.pc_pos_library.PcPosResponse;
import ir.bralero.pc_pos_library.PcPosUnPacker;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class PcPosExample {

    public static void main(String[] args) throws Exception {
        PcPosRequest request = new PcPosRequest(PcPosRequest.PC_POS_28_VERSION, true, args[0], args[1],
                PcPosRequest.LEFT_ZERO_PADDING, args[2], PcPosRequest.TYPE_PURCHASE_WITHOUT_ID, args[3]);
        System.out.println(request);
        System.out.println(PcPosRequest.whichType(request.getType()));
        System.out.println(request.validation());

        PcPosUnPacker unPacker = new PcPosUnPacker();
        BufferedReader replies = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String reply = replies.readLine(); reply != null; reply = replies.readLine()) {
            if (unPacker.isUnPackable(reply)) {
                PcPosResponse response = unPacker.unPack();
                System.out.println("STAN=" + response.getSTAN() + " RRN=" + response.getRRN()
                        + " RESPONSE_CODE=" + response.getRESPONSE_CODE() + " SERIAL_NO=" + response.getSERIAL_NO()
                        + " DATE_TIME=" + response.getDATE_TIME() + " AMOUNT=" + response.getAMOUNT()
                        + " MERCHANT_ID=" + response.getMERCHANT_ID() + " TERMINAL_ID=" + response.getTERMINAL_ID()
                        + " CARD_NUMBER=" + response.getCARD_NUMBER());
            } else {
                System.out.println(unPacker.getErrorMessage());
            }
        }
    }
}
