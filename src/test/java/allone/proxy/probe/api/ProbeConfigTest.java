/*
 * Checks that ProbeConfig.create loads settings from a properties file in a given directory and
 * keeps defaults for keys the file lacks. It also checks that create fails with code 9998 when
 * there is no file, and that getProperty fails with 9997 on a missing key or a whitespace-only
 * value.
 */
package allone.proxy.probe.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProbeConfigTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Takes alternating keys and values, writes them as a properties file and builds the config
	 * from the folder; an odd count indexes past the array end.
	 */
	private ProbeConfig createWith(String... keyValues) throws Exception {
		Properties prop = new Properties();
		for (int i = 0; i < keyValues.length; i += 2) {
			prop.setProperty(keyValues[i], keyValues[i + 1]);
		}
		// create is given the folder path, not the file, so the file is written under this fixed
		// name in the folder root.
		try (FileOutputStream out = new FileOutputStream(new File(folder.getRoot(), "probe.propeties"))) {
			prop.store(out, null);
		}
		return ProbeConfig.create(folder.getRoot().getPath());
	}

	@Test
	public void createReadsKeysAndKeepsDefaultForMissingOne() throws Exception {
		ProbeConfig config = createWith("IpAddress", "probe-host", "SystemID", "sys1", "ServiceType", "type1", "ServiceID", "svc1");
		assertEquals("probe-host", config.getIpAddress());
		// Port was not written to the file, so 9998 is the default that create leaves in place.
		assertEquals(9998, config.getPort());
		assertEquals("sys1", config.getSystemID());
		assertEquals("type1", config.getServiceType());
		assertEquals("svc1", config.getServiceID());
	}

	@Test
	public void createWithoutFileThrows9998() {
		ProbeException e = assertThrows(ProbeException.class, () -> ProbeConfig.create(folder.getRoot().getPath()));
		assertEquals(ProbeException.TRX_EXC_CODE_9998, e.getCode());
	}

	@Test
	public void getPropertyRejectsMissingKeyAndBlankValue() throws Exception {
		ProbeConfig config = createWith("Port", "7000", "Blank", "   ");
		assertEquals(7000, config.getPort());
		assertEquals("7000", config.getProperty("Port"));
		assertEquals(ProbeException.TRX_EXC_CODE_9997, assertThrows(ProbeException.class, () -> config.getProperty("Missing")).getCode());
		// A value of only spaces counts as absent and fails with the same code as a missing key.
		assertEquals(ProbeException.TRX_EXC_CODE_9997, assertThrows(ProbeException.class, () -> config.getProperty("Blank")).getCode());
	}
}
