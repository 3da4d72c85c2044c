/*
 * Loads one page of wallpapers. newInstance stores the order and filter in the fragment arguments,
 * and onCreateView reads them back and starts a request each time the view is created. A worker
 * thread fetches the JSON list, then downloads every image in the list's order. It posts the name
 * and bitmap lists to the main thread, where showWallpapers fills the grid or shows the no_item
 * message. recyclerView and noItem are set before the request starts and are only touched again on
 * the main thread.
 */
package com.app.NeckTattooIdeasAndDesigns.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.NeckTattooIdeasAndDesigns.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of wallpapers: the server runs "... FROM gallery g WHERE filter order" and this page
 * shows the rows it returns as a grid, in the server's order.
 */
public class FragmentWallpaper extends Fragment {

    private static final String ARG_ORDER = "order";
    private static final String ARG_FILTER = "filter";

    RecyclerView recyclerView;
    TextView noItem;

    /**
     * order is the SQL tail after the filter, filter the condition on the gallery table g.
     */
    public static FragmentWallpaper newInstance(String order, String filter) {
        FragmentWallpaper fragment = new FragmentWallpaper();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER, order);
        args.putString(ARG_FILTER, filter);
        // Arguments are kept across fragment recreation, so a rebuilt page repeats the same query.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallpaper, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        noItem = view.findViewById(R.id.no_item);
        // getArguments() is non-null only for fragments built by newInstance; any other instance
        // fails here with a NullPointerException.
        requestWallpapers(getString(R.string.server_url), getArguments().getString(ARG_ORDER), getArguments().getString(ARG_FILTER));
        return view;
    }

    private void requestWallpapers(String server, String order, String filter) {
        // Bound to the main looper, so the posted result runs on the UI thread even though it is
        // sent from the worker thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<String> names = new ArrayList<>();
            List<Bitmap> images = new ArrayList<>();
            try {
                // No separator is added, so server_url must end in "/" to give
                // "<server_url>wallpapers?order=..&filter=..". appendQueryParameter
                // percent-encodes the SQL fragments, so spaces and quotes survive the trip.
                String url = Uri.parse(server + "wallpapers").buildUpon()
                        .appendQueryParameter("order", order)
                        .appendQueryParameter("filter", filter).build().toString();
                // The body must be a JSON array; a non-2xx status makes openStream throw before
                // this point.
                JSONArray wallpapers = new JSONArray(new String(read(url), "UTF-8"));
                for (int i = 0; i < wallpapers.length(); i++) {
                    JSONObject wallpaper = wallpapers.getJSONObject(i);
                    names.add(wallpaper.getString("name"));
                    // Uri.encode keeps a file name that contains spaces or slashes inside a single
                    // path segment.
                    byte[] image = read(server + "images/" + Uri.encode(wallpaper.getString("image")));
                    // decodeByteArray gives null for bytes it cannot decode; the null is still
                    // added, so names and images stay aligned by index.
                    images.add(BitmapFactory.decodeByteArray(image, 0, image.length));
                }
            } catch (Exception e) {
                // Any failure (network, HTTP status, bad JSON, missing key) empties names. The
                // page then shows the message, and the partly filled images list is never read
                // because the item count comes from names.
                names.clear();
            }
            mainHandler.post(() -> {
                // Skips the update when the fragment was removed while the request ran.
                if (isAdded()) {
                    showWallpapers(names, images);
                }
            });
        }).start();
    }

    /**
     * Reads the whole response into memory in 8 KiB chunks. try-with-resources closes the stream
     * even when a read throws.
     */
    private static byte[] read(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private void showWallpapers(List<String> names, List<Bitmap> images) {
        // An empty result and a failed request end the same way, so both show the same message.
        if (names.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noItem.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The ViewHolder class is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Assumes the root of item_wallpaper is an ImageView.
                ImageView image = (ImageView) holder.itemView;
                image.setImageBitmap(images.get(position));
                // The name goes into the content description, which is what Screen.shown reads
                // back.
                image.setContentDescription(names.get(position));
            }

            @Override
            public int getItemCount() {
                // Both lists grow together in each successful iteration, so names.size() also
                // bounds images.
                return names.size();
            }
        });
    }
}
