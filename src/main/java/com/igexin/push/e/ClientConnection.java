/*
 * Tracks one bound service for a manager. On connect it stores the client under its key in the
 * manager's clients map and keeps it only if onASNLConnected accepts it. On disconnect it drops
 * that key and clears every tag returned for the client. Both callbacks do nothing unless the
 * manager's status is active.
 */
package com.igexin.push.e;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.igexin.push.core.d_2;
import com.igexin.push.d.c.n;

import java.util.List;

class ClientConnection implements ServiceConnection {
    final c manager;
    final b client;
    final String key;

    ClientConnection(c manager, b client, String key) {
        this.manager = manager;
        this.client = client;
        this.key = key;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (manager.status == d_2.active) {
            try {
                client.a(com.igexin.sdk.aidl.a.a(binder));
                // The client is put in the map before the connect callback runs, so a -1 result or
                // any exception has to take it out again.
                manager.clients.put(key, client);

                if (client.c().onASNLConnected(client.a(),
                        client.b(), key, 0L) == -1) {
                    manager.clients.remove(key);
                } else {
                    if (com.igexin.push.core.g.l) {
                        client.c().onASNLNetworkConnected();
                    }
                }
            } catch (Exception e) {
                manager.clients.remove(key);
            }
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        if (manager.status == d_2.active) {
            b clientRecord = manager.clients.get(key);
            manager.clients.remove(key);
            // A key that the connect callback refused or failed was removed already.
            if (clientRecord == null) {
                return;
            }
            List<String> tags = manager.getTagsByStubKey(clientRecord.e());
            if (tags.size() != 0) {
                for (int i = 0; i < tags.size(); i++) {
                    String tag = tags.get(i);
                    if (tag.startsWith("S-")) {
                        n tagMessage = new n();
                        // For a tag like S-42, the text after the two-character prefix (42) is
                        // parsed as a long, and the key S-42 is rebuilt from it.
                        tagMessage.a = Long.parseLong(tag.substring(2));
                        com.igexin.push.core.f.a().g().a("S-" + tagMessage.a, tagMessage, true);
                    }
                    // Each of the client's tags is removed from the manager's tags map, whether or
                    // not it has the S- prefix.
                    manager.tags.remove(tag);
                }
            }
        }
    }

}
