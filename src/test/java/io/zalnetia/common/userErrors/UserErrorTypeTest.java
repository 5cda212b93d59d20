/*
 * Checks that the management exceptions take a UserErrorType with optional input, report name and
 * cause. Each exception fills the type's message template with the input and keeps the type,
 * input, report name and cause for later reading. A second test checks that Jackson writes each
 * type as a short code string and reads every code back to the same constant.
 */
package io.zalnetia.common.userErrors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class UserErrorTypeTest {

    @Test
    void exceptionsCarryTheTypeAndItsFilledMessage() {
        // The input fills the template's placeholder: "/vol/x" gives "Path '/vol/x' does not
        // exist".
        CacheManagementException cache = new CacheManagementException(UserErrorType.PATH_NOT_EXIST, "/vol/x", "cache-report");
        assertEquals(UserErrorType.PATH_NOT_EXIST, cache.getErrorType());
        assertEquals("Path '/vol/x' does not exist", cache.getMessage());
        assertEquals("/vol/x", cache.getInput());
        assertEquals("cache-report", cache.getReportName());
        // The report name is optional; without it the getter returns null.
        assertNull(new CacheManagementException(UserErrorType.PATH_NOT_EXIST, "/vol/x").getReportName());

        assertEquals("Port 8080 is already used",
                new PortManagementException(UserErrorType.PORT_ALREADY_USED, "8080").getMessage());
        IOException cause = new IOException("disk");
        CertificateManagementException certificate =
                new CertificateManagementException(UserErrorType.CANNOT_SAVE_CERTIFICATE, "root-ca", cause);
        assertEquals("Cannot save certificate 'root-ca' in keystore", certificate.getMessage());
        // The cause is kept as the very same object, not wrapped or copied.
        assertSame(cause, certificate.getCause());
        // With no input, the message is the type's template value unchanged.
        assertEquals(UserErrorType.CANNOT_INITIALIZE_KEYSTORE.getValue(),
                new CertificateManagementException(UserErrorType.CANNOT_INITIALIZE_KEYSTORE).getMessage());
    }

    @Test
    void typeIsWrittenAsItsJsonCode() throws Exception {
        ObjectMapper mapper = new ObjectMapper();
        // The type is written as a JSON string holding its code, not the enum constant name.
        assertEquals("\"G6\"", mapper.writeValueAsString(UserErrorType.PATH_NOT_EXIST));
        // Each type has its own code, so each reads back as itself
        for (UserErrorType type : UserErrorType.values()) {
            assertSame(type, mapper.readValue(mapper.writeValueAsString(type), UserErrorType.class));
        }
    }
}
