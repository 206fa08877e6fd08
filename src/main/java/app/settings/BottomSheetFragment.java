package app.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import click.ScreenClickDispatcher;

import databinding.SheetBinding;

import java.util.Objects;

import listeners.CheckedListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import viewutil.ViewLookup;

/**
 * Bottom sheet hosting SettingsFragment; binding is set in onCreateView and cleared in onDestroyView.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {
    public static final int NO_FLAGS = 0;

    public SheetBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each lookup first records its id in missingId, so the exception names the first view not
        // found.
        View view = inflater.inflate(2131492938, container, false);
        int missingId = 2131296490;
        Chip firstChip = (Chip) ViewLookup.findById(view, 2131296490);
        if (firstChip != null) {
            missingId = 2131296491;
            Chip secondChip = (Chip) ViewLookup.findById(view, 2131296491);
            if (secondChip != null) {
                missingId = 2131296492;
                ChipGroup chipGroup = (ChipGroup) ViewLookup.findById(view, 2131296492);
                if (chipGroup != null) {
                    missingId = 2131296500;
                    ImageView icon = (ImageView) ViewLookup.findById(view, 2131296500);
                    if (icon != null) {
                        missingId = 2131296940;
                        FrameLayout frame = (FrameLayout) ViewLookup.findById(view, 2131296940);
                        if (frame != null) {
                            // The inflated root must be a LinearLayout; any other root type throws
                            // ClassCastException.
                            LinearLayout root = (LinearLayout) view;
                            binding = new SheetBinding(root, firstChip, secondChip, chipGroup,
                                    icon, frame);
                            return root;
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(
                view.getResources().getResourceName(missingId));
        // A missing view fails at once with its resource name instead of a later null dereference.
        throw new NullPointerException(message);
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView(); binding must not be used after this point.
        binding = null;
    }


    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Initialize the settings fragment inside the bottom sheet
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Needs the binding from onCreateView, so it must not run after onDestroyView() has cleared it.
        transaction.replace(binding.frame.getId(),
                new SettingsFragment());
        transaction.commit();

        // Set up the icon click listener
        binding.iconView.setOnClickListener(new ScreenClickDispatcher(6, this));

        // Set up the chip selection listener
        binding.chipGroup.setOnCheckedChangeListener(new CheckedListener(25, this));

        // Set up the dialog's OnShowListener to adjust peek height
        Dialog d = getDialog();
        // getDialog() must be non-null here; requireNonNull throws rather than skipping the listener.
        Objects.requireNonNull(d).setOnShowListener(
                new SheetShowListener(this));
    }

    public final AboutFragment aboutFragment = new AboutFragment();


}
