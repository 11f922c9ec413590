package result;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.SmtpResultParser;

import org.junit.Test;

public class ResultParsersTest {

    private static Result scanned(String text) {
        return new Result(text, null, null, BarcodeFormat.QR_CODE);
    }

    @Test
    public void smtpTextBecomesAnEmail() {
        EmailAddressParsedResult email = new SmtpResultParser().parse(scanned("smtp:a@b.com:hi:x:y"));

        assertArrayEquals(new String[] {"a@b.com"}, email.getTos());
        assertEquals("hi", email.getSubject());
        assertEquals("x:y", email.getBody());
        assertNull(new SmtpResultParser().parse(scanned("mailto:a@b.com")));
    }

    @Test
    public void phoneShowsNumberThenTitle() {
        assertEquals("+1 555\nHome", new TelParsedResult("+1 555", "tel:+1555", "Home").getDisplayResult());
    }
}
