package com.brarefen.basics.utils;

import com.brarefen.basics.bean.RouteEntity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Traces a route with the system ping: one ping a hop, its TTL raised by one each time.
 */
public class LDNetTraceRoute {
    private static final int MAX_HOPS = 30;
    /**
     * "From <hop> icmp_seq=1 Time to live exceeded" or "64 bytes from <host>: ...". The address
     * (IPv4 or IPv6, which holds colons itself) ends at a space or at the colon before one.
     */
    private static final Pattern PATTERN_FROM = Pattern.compile("[Ff]rom (\\S+?):?\\s");
    private static final Pattern PATTERN_TIME = Pattern.compile("time=([\\d.]+)");
    private static LDNetTraceRoute instance;

    public static synchronized LDNetTraceRoute getInstance() {
        if (instance == null) {
            instance = new LDNetTraceRoute();
        }
        return instance;
    }

    /**
     * Emits one RouteEntity a hop ("ttl  address  time" or "ttl  *") until the host answers or
     * 30 hops, then completes. An unknown host or a failed ping ends in onError.
     */
    public void startTraceRoute(String host, ObservableEmitter<RouteEntity> emitter) {
        String ip;
        try {
            ip = InetAddress.getByName(host).getHostAddress();
        } catch (UnknownHostException e) {
            emitter.tryOnError(e);
            return;
        }
        for (int ttl = 1; ttl <= MAX_HOPS && !emitter.isDisposed(); ttl++) {
            String address = null;
            String time = null;
            boolean reached = false;
            long start = System.nanoTime();
            try {
                Process process = new ProcessBuilder("ping", "-c", "1", "-t", String.valueOf(ttl), ip)
                        .redirectErrorStream(true).start();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher from = PATTERN_FROM.matcher(line);
                    if (address == null && from.find()) {
                        address = from.group(1);
                        reached = line.contains("bytes from");
                        Matcher matcher = PATTERN_TIME.matcher(line);
                        time = matcher.find() ? matcher.group(1) : String.valueOf((System.nanoTime() - start) / 1000000);
                    }
                }
                process.waitFor();
            } catch (Exception e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(new RouteEntity(address == null ? ttl + "  *" : ttl + "  " + address + "  " + time + "ms"));
            if (reached) {
                break;
            }
        }
        emitter.onComplete();
    }
}
