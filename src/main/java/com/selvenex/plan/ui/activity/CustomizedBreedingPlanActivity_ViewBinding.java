/*
 * Binds the customized breeding plan screen's views into its activity. The constructor looks up
 * nine name TextViews and nine Switches by id and assigns them straight into the activity's
 * fields. It then finds ten clickable views and gives each a debouncing listener that forwards the
 * click to the activity's one onClick method. unbind undoes this in reverse: it clears the stored
 * target, nulls the activity's fields, detaches every listener and finally calls the base class
 * unbind. Each binding must be constructed before unbind is called, and unbind may run only once.
 */
package com.selvenex.plan.ui.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvenex.basecommon.base.BaseActivity_ViewBinding;
import com.selvenex.plan.R;

public class CustomizedBreedingPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity's fields. unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private CustomizedBreedingPlanActivity target;

  /**
   * Each of these ten fields holds one clicked view only so that unbind can remove its listener
   * later. None of them is handed to the activity.
   */
  private View viewOperationSalesman;

  private View viewAnimalNutrition;

  private View viewAnimalHealth;

  private View viewEcologicalAquaculture;

  private View viewInspectionAndQuarantine;

  private View viewCalfSource;

  private View viewVeterinary;

  private View viewBank;

  private View viewInsurance;

  private View viewSave;

  /**
   * Searches the activity's whole window, starting from the decor view. The content view must
   * therefore already be set, or every required lookup below fails.
   */
  public CustomizedBreedingPlanActivity_ViewBinding(CustomizedBreedingPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomizedBreedingPlanActivity_ViewBinding(CustomizedBreedingPlanActivity target,
      View source) {
    // The base binding runs first on the same source view, so base-class views are bound before
    // this screen's views.
    super(target, source);

    this.target = target;

    // Scratch variable that is reused for each of the ten click targets in turn.
    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted field name appears in that error message.
    target.mTvOperationSalesmanName = Utils.findRequiredViewAsType(source, R.id.tv_operation_salesman_name, "field 'mTvOperationSalesmanName'", TextView.class);
    target.mSwitchOperationSalesman = Utils.findRequiredViewAsType(source, R.id.switch_operation_salesman, "field 'mSwitchOperationSalesman'", Switch.class);
    target.mTvAnimalNutritionName = Utils.findRequiredViewAsType(source, R.id.tv_animal_nutrition_name, "field 'mTvAnimalNutritionName'", TextView.class);
    target.mSwitchAnimalNutrition = Utils.findRequiredViewAsType(source, R.id.switch_animal_nutrition, "field 'mSwitchAnimalNutrition'", Switch.class);
    target.mTvAnimalHealthName = Utils.findRequiredViewAsType(source, R.id.tv_animal_health_name, "field 'mTvAnimalHealthName'", TextView.class);
    target.mSwitchAnimalHealth = Utils.findRequiredViewAsType(source, R.id.switch_animal_health, "field 'mSwitchAnimalHealth'", Switch.class);
    target.mTvEcologicalAquacultureName = Utils.findRequiredViewAsType(source, R.id.tv_ecological_aquaculture_name, "field 'mTvEcologicalAquacultureName'", TextView.class);
    target.mSwitchEcologicalAquaculture = Utils.findRequiredViewAsType(source, R.id.switch_ecological_aquaculture, "field 'mSwitchEcologicalAquaculture'", Switch.class);
    target.mTvInspectionAndQuarantineName = Utils.findRequiredViewAsType(source, R.id.tv_inspection_and_quarantine_name, "field 'mTvInspectionAndQuarantineName'", TextView.class);
    target.mSwitchInspectionAndQuarantine = Utils.findRequiredViewAsType(source, R.id.switch_inspection_and_quarantine, "field 'mSwitchInspectionAndQuarantine'", Switch.class);
    target.mTvCalfSourceName = Utils.findRequiredViewAsType(source, R.id.tv_calf_source_name, "field 'mTvCalfSourceName'", TextView.class);
    target.mSwitchCalfSource = Utils.findRequiredViewAsType(source, R.id.switch_calf_source, "field 'mSwitchCalfSource'", Switch.class);
    target.mTvVeterinaryName = Utils.findRequiredViewAsType(source, R.id.tv_veterinary_name, "field 'mTvVeterinaryName'", TextView.class);
    target.mSwitchVeterinary = Utils.findRequiredViewAsType(source, R.id.switch_veterinary, "field 'mSwitchVeterinary'", Switch.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mSwitchBank = Utils.findRequiredViewAsType(source, R.id.switch_bank, "field 'mSwitchBank'", Switch.class);
    target.mTvInsuranceName = Utils.findRequiredViewAsType(source, R.id.tv_insurance_name, "field 'mTvInsuranceName'", TextView.class);
    target.mSwitchInsurance = Utils.findRequiredViewAsType(source, R.id.switch_insurance, "field 'mSwitchInsurance'", Switch.class);
    // All ten listeners call the same target.onClick, so the activity has to tell the sources
    // apart by v's id. A debouncing listener drops clicks that follow an accepted one too closely,
    // so a quick double tap runs onClick once.
    view = Utils.findRequiredView(source, R.id.cl_operation_salesman, "method 'onClick'");
    viewOperationSalesman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_animal_nutrition, "method 'onClick'");
    viewAnimalNutrition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_animal_health, "method 'onClick'");
    viewAnimalHealth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_ecological_aquaculture, "method 'onClick'");
    viewEcologicalAquaculture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_inspection_and_quarantine, "method 'onClick'");
    viewInspectionAndQuarantine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_calf_source, "method 'onClick'");
    viewCalfSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_veterinary, "method 'onClick'");
    viewVeterinary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_bank, "method 'onClick'");
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_insurance, "method 'onClick'");
    viewInsurance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The save button goes through the same debounced path as the rows. Two fast taps therefore
    // reach onClick once rather than twice.
    view = Utils.findRequiredView(source, R.id.bt_save_customized_breeding_plan, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work. A second
    // unbind then finds null and throws IllegalStateException instead of touching the views again.
    CustomizedBreedingPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields read as null. Any code that still uses them
    // after unbind gets a NullPointerException rather than a stale view.
    target.mTvOperationSalesmanName = null;
    target.mSwitchOperationSalesman = null;
    target.mTvAnimalNutritionName = null;
    target.mSwitchAnimalNutrition = null;
    target.mTvAnimalHealthName = null;
    target.mSwitchAnimalHealth = null;
    target.mTvEcologicalAquacultureName = null;
    target.mSwitchEcologicalAquaculture = null;
    target.mTvInspectionAndQuarantineName = null;
    target.mSwitchInspectionAndQuarantine = null;
    target.mTvCalfSourceName = null;
    target.mSwitchCalfSource = null;
    target.mTvVeterinaryName = null;
    target.mSwitchVeterinary = null;
    target.mTvBankName = null;
    target.mSwitchBank = null;
    target.mTvInsuranceName = null;
    target.mSwitchInsurance = null;

    // Each listener is an anonymous class that holds the target. Removing it stops a retained view
    // from keeping the activity reachable.
    viewOperationSalesman.setOnClickListener(null);
    viewOperationSalesman = null;
    viewAnimalNutrition.setOnClickListener(null);
    viewAnimalNutrition = null;
    viewAnimalHealth.setOnClickListener(null);
    viewAnimalHealth = null;
    viewEcologicalAquaculture.setOnClickListener(null);
    viewEcologicalAquaculture = null;
    viewInspectionAndQuarantine.setOnClickListener(null);
    viewInspectionAndQuarantine = null;
    viewCalfSource.setOnClickListener(null);
    viewCalfSource = null;
    viewVeterinary.setOnClickListener(null);
    viewVeterinary = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
    viewInsurance.setOnClickListener(null);
    viewInsurance = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    // The base class is unbound last, after this class's own references have been cleared.
    super.unbind();
  }
}
