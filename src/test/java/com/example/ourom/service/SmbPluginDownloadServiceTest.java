package com.example.ourom.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.base.common.utils.DataConstants;
import com.example.ourom.TestUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** The plugin download against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class SmbPluginDownloadServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        TestUtil.waitFor(() -> !SmbPluginDownloadService.isDownloading());
        SmbPluginDownloadService.resetDownloadState();
    }

    /** The start the screen sends, for the plugin on a server at this port of this machine. */
    private Intent startIntent(int port) {
        SmbPluginDownloadService.start(app, "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port + "/plugin", "plugin.bin");
        return shadowOf(app).getNextStartedService();
    }

    /** A second start while the file comes in leaves the service up until the download ends. */
    @Test
    public void secondStartKeepsTheServiceUntilTheDownloadEnds() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write("PLUG".getBytes());
            exchange.close();
        });
        server.start();
        try {
            Intent start = startIntent(server.getAddress().getPort());
            ServiceController<SmbPluginDownloadService> service = Robolectric.buildService(SmbPluginDownloadService.class, start).create().startCommand(0, 1);
            service.withIntent(start).startCommand(0, 2);
            assertFalse(shadowOf(service.get()).isStoppedBySelf());

            release.countDown();
            TestUtil.waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
            TestUtil.settle();
            assertEquals(SmbPluginDownloadService.STATUS_DONE, SmbPluginDownloadService.getDownloadStateLiveData().getValue().status);
            assertEquals("PLUG", new String(Files.readAllBytes(new File(DataConstants.getCacheFileDir(), "plugin.bin").toPath())));
        } finally {
            release.countDown();
            server.stop(0);
        }
    }

    /**
     * A start right after a cancel, while the cancelled download is still connecting, is refused:
     * the cancelled one then ends as cancelled, not as failed.
     */
    @Test
    public void startWhileACancelledDownloadEndsIsRefused() throws Exception {
        // A listener whose queue is full: the download hangs in connect, which a cancel can't cut.
        ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        List<Socket> queued = new ArrayList<>();
        try {
            while (true) {
                Socket socket = new Socket();
                queued.add(socket);
                socket.connect(listener.getLocalSocketAddress(), 300);
            }
        } catch (java.net.SocketTimeoutException full) {
            // The queue is full.
        }
        Intent start = startIntent(listener.getLocalPort());
        ServiceController<SmbPluginDownloadService> service = Robolectric.buildService(SmbPluginDownloadService.class, start).create().startCommand(0, 1);

        SmbPluginDownloadService.cancelDownload(app);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        service.withIntent(start).startCommand(0, 3);
        assertTrue(SmbPluginDownloadService.isDownloading());

        listener.close();
        for (Socket socket : queued) {
            socket.close();
        }
        TestUtil.waitFor(() -> shadowOf(service.get()).isStoppedBySelf() && !SmbPluginDownloadService.isDownloading());
        TestUtil.settle();
        assertEquals(SmbPluginDownloadService.STATUS_IDLE, SmbPluginDownloadService.getDownloadStateLiveData().getValue().status);
    }
}
