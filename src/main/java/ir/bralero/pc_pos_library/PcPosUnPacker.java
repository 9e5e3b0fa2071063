/*
 * Parses a pipe-delimited reply in two steps. isUnPackable must run first: it fills a new
 * PcPosResponse from nine or more fields, or sets errorMessage from a single numeric code. unPack
 * then returns the object that call built, and each call replaces what the previous one left.
 */
package ir.bralero.pc_pos_library;

public class PcPosUnPacker {

    /**
     * Replaced with a new, empty instance at the start of every isUnPackable call, even when that
     * call returns false.
     */
    private PcPosResponse pcPosResponse;
    /**
     * Reset to "" at the start of every isUnPackable call, so it tells only of the last reply.
     */
    private String        errorMessage = "";

    public boolean isUnPackable(String input) {
        // A null input, or a single field that is not an integer, throws here; the exception is
        // caught below and the method returns false.
        try {
            {
                pcPosResponse = new PcPosResponse();
                errorMessage = "";
                // The pipe is escaped because it is a regex operator. split drops trailing empty
                // fields, so "a|b|||" yields two parts.
                String[] split = input.split("\\|");
                if (split.length >= 9) {
                    System.out.println("isUnPackable->splitSize->" + split.length);
                    // Fields are read by position from index 0 to index 8, and the default branch
                    // ignores anything past index 8.
                    for (int i = 0; i < split.length; i++) {
                        switch (i) {
                            case 0:
                                pcPosResponse.setSTAN(split[i]);
                                break;

                            case 1:
                                pcPosResponse.setRRN(split[i]);
                                break;

                            case 2:
                                pcPosResponse.setRESPONSE_CODE(split[i]);
                                break;

                            case 3:
                                pcPosResponse.setSERIAL_NO(split[i]);
                                break;

                            case 4:
                                pcPosResponse.setDATE_TIME(split[i]);
                                break;

                            case 5:
                                pcPosResponse.setAMOUNT(split[i]);
                                break;

                            case 6:
                                pcPosResponse.setMERCHANT_ID(split[i]);
                                break;

                            case 7:
                                pcPosResponse.setTERMINAL_ID(split[i]);
                                break;

                            case 8:
                                pcPosResponse.setCARD_NUMBER(split[i]);
                                break;

                            default:
                                break;
                        }
                    }
                    return true;
                } else if (split.length == 1) {
                    int error = Integer.parseInt(input);
                    switch (error) {
                        case -200:
                            errorMessage = "نوع تراکنش نامعتبر است";
                            break;
                        case -201:
                            errorMessage = "سریال دستگاه نامعتبر است";
                            break;
                        case -202:
                            errorMessage = "ترمینال دستگاه نامعتبر است";
                            break;
                        case -203:
                            errorMessage = "پذیرنده دستگاه نامعتبر است";
                            break;
                        case -204:
                            errorMessage = "کد CRC نامعتبر است";
                            break;
                        case -100:
                            errorMessage = "دیتای ارسالی اشتباه است";
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            }
        } catch (Exception e) {
            System.out.println("Exception->" + e.getMessage());
        }
        // Reached for two to eight fields and after any caught exception.
        return false;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Returns null before the first isUnPackable call, and an unfilled response after a failed
     * one.
     */
    public PcPosResponse unPack() {
        return pcPosResponse;
    }
}
