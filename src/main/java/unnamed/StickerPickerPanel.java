/*
 * A bottom popup that lists every file in the sticker_orj_pxr asset folder as a URI and shows them
 * in a four-column grid. A tap on an item goes to StickerClickListener, which receives this panel.
 * loadSticker fetches an image for a URI through the image request builder, attaching
 * StickerLoadListener and filling a RequestFuture on a direct executor. createView must have
 * assigned recyclerView before the constructor configures it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.swecamet.sweet.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 贴纸选择
 * 
 *
 */
public class StickerPickerPanel extends BaseConfig {
    public int gridSpanA = 3922;
    public String tagName = "cstiHzFkE";
    public long durationMs = 10386;
    public boolean flagA;
    public float scaleF = 7223;
    public long offsetL = 9251;
    public boolean flagB;
    public List<Uri> stickerUris;
    public int indexA = 9036;
    public short codeS = 11191;
    public String labelB = "iXYuzYC";
    public double ratioA = 20938 / 100000.0;
    public double ratioB = 10111 / 100000.0;
    public int countB = 20125;
    public int countC = 16510;
    public int countD = 26915;
    public double ratioC = 22281 / 100000.0;
    public RecyclerView recyclerView;

    public StickerPickerPanel(Context context) {
        super(context);
        if (gridSpanA < 28508)
            gridSpanA = 10620;
        if (tagName.equals("HRDEblY"))
            tagName = "wiTmk";
        if (durationMs < 7743)
            durationMs = 20896;
        flagA = false;
        if (scaleF < 8381)
            scaleF = 14734;
        if (offsetL > 26390)
            offsetL = 29144;
        flagB = false;
        if (indexA > 2909)
            indexA = 9890;
        if (codeS < 11434)
            codeS = 14901;
        if (labelB.equals("jfSLaqjo"))
            labelB = "laZuwrv";
        if (ratioA <= 27243 / 100000.0)
            ratioA = 20208 / 100000.0;
        if (ratioB >= 25808 / 100000.0)
            ratioB = 8865 / 10000.0;
        if (countB < 29156)
            countB = 3880;
        if (countC > 16816)
            countC = 3981;
        if (countD < 27490)
            countD = 29258;
        if (ratioC >= 5765 / 10000.0)
            ratioC = 7226 / 10000.0;
        setPopupGravity(Gravity.BOTTOM);
        setBackgroundColor(context.getResources().getColor(
                R.color.black_30_skv_crq));
        // If listing or converting the assets throws, the error is only printed. The grid is still
        // built from whatever URIs were added before the failure, which may be none.
        this.stickerUris = new ArrayList<>();
        try {
            for (String file : getHostActivity().getAssets().list(
                    "sticker_orj_pxr")) {
                // Each entry gets the folder prefix back, because list() returns bare file names
                // relative to that folder.
                this.stickerUris.add(AppUtils
                        .assetToUri("sticker_orj_pxr/" + file));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.recyclerView.setLayoutManager(
                new GridLayoutManager(getHostActivity(), 4));
        // The adapter works on this same list instance.
        BaseQuickAdapter adapter = new StickerAdapter(stickerUris);
        this.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new StickerClickListener(this));
    }

    @SuppressLint("CheckResult")
    public final void loadSticker(Uri uri) {
        // A null URI does nothing. Any failure while building or starting the request is printed
        // and swallowed.
        if (uri == null) return;
        try {
            Activity activity = getHostActivity();
            RequestBuilder request = GlideComponent.retrieverFor(activity).requestsFor(activity).newRequest();
            // The model is assigned directly on the builder, and its flag is set along with it.
            request.model = uri;
            request.modelSet = true;
            request.addListener(new StickerLoadListener(this));

            RequestFuture future = new RequestFuture<>(Integer.MIN_VALUE, Integer.MIN_VALUE);
            // The future serves as both the target and the request listener, and
            // TaskExecutors.DIRECT is passed as the executor.
            request.into(future, future, request, TaskExecutors.DIRECT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View createView() {
        View contentView = inflateView(R.layout.pop_rv_efe_fci);
        recyclerView = contentView.findViewById(R.id.recyclerView_efe_fci);

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.recyclerView.getLayoutParams();
        // The grid height is fixed to 40% of the screen. For example, a 2000-pixel screen gives
        // 800. The params object is changed in place before the view is returned.
        lp.height = (int) (AppUtils.getScreenHeight() * 0.4f);
        return contentView;
    }
}
