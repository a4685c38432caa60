/*
 * Unit checks on the app's small helpers: JSON request bodies, HTTP fetching with retry, the
 * network check and decryption. The fetch test runs a real JDK HttpServer on a free loopback port
 * and counts requests to see how empty bodies are retried. The decrypt test builds its own
 * ciphertext with the key derivation and cipher settings it expects Decryptor to use.
 */
package wallpaper.photo.shark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.NetworkInfo;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

	@Test
	public void requestBodiesHaveTheirShapes() {
		assertEquals("{\"req\":[\"a\",\"b\"]}", JsonUtils.buildEmailRequest(new ArrayList<String>(Arrays.asList("a", "b"))));
		// The key is PackageNAme exactly as the helper writes it; whole strings are compared, so
		// spelling, quoting and key order all matter.
		assertEquals("{\"req\":{\"PackageNAme\":\"wallpaper.photo.shark\"}}", JsonUtils.buildPackageRequest("wallpaper.photo.shark"));
	}

	@Test
	public void fetchUrlReadsBodyRetriesEmptyAndGivesEmptyWhenRefused() throws Exception {
		final AtomicInteger requests = new AtomicInteger();
		// Port 0 lets the system choose a free port, and backlog 0 takes the system default.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The first two requests get an empty body and every later one gets body.
			byte[] body = requests.incrementAndGet() < 3 ? new byte[0] : "body".getBytes(StandardCharsets.UTF_8);
			// A length of -1 sends no body at all, while 0 would mean a chunked body of unknown
			// length.
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		try {
			// With 1 passed, the call makes two requests, one try and one retry, gets empty both
			// times and gives empty.
			assertEquals("", HttpUtils.fetchUrl(url, 1));
			assertEquals(2, requests.get());
			// The third request returns body at once, so this call makes only one request.
			assertEquals("body", HttpUtils.fetchUrl(url, 1));
			assertEquals(3, requests.get());
		} finally {
			server.stop(0);
		}

		// Binding port 0 and closing the socket gives a port with nothing listening, so the
		// connection is refused and fetchUrl must give empty instead of throwing.
		int closedPort;
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		assertEquals("", HttpUtils.fetchUrl("http://127.0.0.1:" + closedPort + "/", 2));
	}

	@Test
	public void networkCountsOnlyConnectedMobileOrWifi() {
		Context context = RuntimeEnvironment.getApplication();
		// Wi-Fi connected alone counts, mobile connected alone counts, and a network that is only
		// CONNECTING does not.
		Host.setNetworks(context, NetworkInfo.State.DISCONNECTED, NetworkInfo.State.CONNECTED);
		assertTrue(NetworkUtils.isNetworkConnected(context));
		Host.setNetworks(context, NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED);
		assertTrue(NetworkUtils.isNetworkConnected(context));
		Host.setNetworks(context, NetworkInfo.State.DISCONNECTED, NetworkInfo.State.CONNECTING);
		assertFalse(NetworkUtils.isNetworkConnected(context));
	}

	@Test
	public void decryptsTextEncryptedAsItsCommentsSayAndGivesNullOnBadInput() throws Exception {
		// 16 bytes, the AES block size that CBC needs for its IV.
		byte[] iv = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
		// The password is not the key: its SHA-1 digest, Base64 without padding, is the PBKDF2
		// password, with pepper as salt, 65536 rounds and a 128-bit key.
		String hash = Base64.encodeToString(MessageDigest.getInstance("SHA1")
				.digest("secret".getBytes(StandardCharsets.UTF_8)), Base64.NO_PADDING);
		byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(
				hash.toCharArray(), "pepper".getBytes(StandardCharsets.UTF_8), 65536, 128)).getEncoded();
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		// Base64.DEFAULT pads the output and wraps long output in lines, so Decryptor must accept
		// that form.
		String cipherText = Base64.encodeToString(cipher.doFinal("hello shark".getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);

		assertEquals("hello shark", Decryptor.create("secret", "pepper", iv).decrypt(cipherText));
		// Text that is not Base64, and null, each give null rather than an exception.
		assertNull(Decryptor.create("secret", "pepper", iv).decrypt("not base64 !"));
		assertNull(Decryptor.create("secret", "pepper", iv).decrypt(null));
	}
}
