// Stand-in for the old Base64 decoder class: hands on to java.util.Base64 (MIME form, which skips line breaks).
package Decoder;

import java.util.Base64;

public class BASE64Decoder {
    public byte[] decodeBuffer(String data) {
        return Base64.getMimeDecoder().decode(data);
    }
}
