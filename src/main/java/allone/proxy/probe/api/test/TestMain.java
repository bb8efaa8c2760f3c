/*
 * Manual check that fills a probe configuration with system and service values, calls the API's
 * init with it and prints the result.
 */
package allone.proxy.probe.api.test;

import allone.proxy.probe.api.ProbeConfig;
import allone.proxy.probe.api.ProbeToProxyAPI;

public class TestMain {
	public static void main(String[] args) {
		ProbeToProxyAPI proxyAPI = ProbeToProxyAPI.getInstance();
		ProbeConfig config = new ProbeConfig();
		config.setSystemID("system1");
		config.setServiceID("probe1");
		config.setServiceType("probe1");
		System.out.println(proxyAPI.init(config));
	}
}
