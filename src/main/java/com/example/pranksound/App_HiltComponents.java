package com.example.pranksound;

import com.example.plant.ui.component.language.ChooseLanguageActivity_GeneratedInjector;
import com.example.pranksound.di.AppModule;
import com.example.pranksound.di.DataModule;
import com.example.pranksound.di.DatabaseModule;
import com.example.pranksound.di.ErrorModule;
import com.example.pranksound.ui.component.fakecall.PrankCallViewModel_HiltModules;
import com.example.pranksound.ui.component.fakecall.PrankkCallFragment_GeneratedInjector;
import com.example.pranksound.ui.component.home.soundetails.DetailSoundFragment_GeneratedInjector;
import com.example.pranksound.ui.component.home.soundetails.DetailSoundViewModel_HiltModules;
import com.example.pranksound.ui.component.home.soundetails.customsound.CustomSoundFragment_GeneratedInjector;
import com.example.pranksound.ui.component.main.MainActivity_GeneratedInjector;
import com.example.pranksound.ui.component.main.MainViewModel_HiltModules;
import com.example.pranksound.ui.component.onboarding.OnboardingActivity_GeneratedInjector;
import com.example.pranksound.ui.component.onboarding.OnboardingFragment_GeneratedInjector;
import com.example.pranksound.ui.component.onboarding.OnboardingViewModel_HiltModules;
import com.example.pranksound.ui.component.prankcall.AddNewContactFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankcall.AudioCallPrankFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankcall.ChooseFileFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankcall.DetailContactFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankcall.PrankCallFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankcall.VideoCallPrankFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankrecord.CategoryPrankRecordFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankrecord.PlayGifPreviewFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankrecord.PlayVideoGuideFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankrecord.PlayVideoPreviewFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankrecord.PlayVideoResultFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankrecord.PrankRecordFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankrecord.PreviewVideoResultFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankrecord.ResultPrankRecordFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankrecord.SwipePlayVideoRecordFragment_GeneratedInjector;
import com.example.pranksound.ui.component.pranksound.AllSoundFragment_GeneratedInjector;
import com.example.pranksound.ui.component.pranksound.FavoriteSoundFragment_GeneratedInjector;
import com.example.pranksound.ui.component.pranksound.FolderSoundFavoriteFragment_GeneratedInjector;
import com.example.pranksound.ui.component.pranksound.FolderSoundFragment_GeneratedInjector;
import com.example.pranksound.ui.component.pranksound.PrankSoundFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankvideo.PlayVideoFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankvideo.PrankVideoFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankvideo.SwipePlayVideoFragment_GeneratedInjector;
import com.example.pranksound.ui.component.prankvideo.SwipeUpRecordFragment_GeneratedInjector;
import com.example.pranksound.ui.component.settings.SettingsFragment_GeneratedInjector;
import com.example.pranksound.ui.component.splash.SplashActivity_GeneratedInjector;
import com.example.pranksound.ui.component.trending.TrendingFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * This file defines the component tree. Each parent installs a module naming its child
 * subcomponent: SingletonC holds ActivityRetainedC and ServiceC. ActivityRetainedC holds ActivityC
 * and ViewModelC. ActivityC holds FragmentC and ViewC. FragmentC holds ViewWithFragmentC. A child
 * can see its parents' bindings, but a parent cannot see its children's.
 */
public final class App_HiltComponents {
  /**
   * The private constructor blocks instances; the class only namespaces the nested types.
   */
  private App_HiltComponents() {
  }

  /**
   * This is how SingletonC reaches ServiceC. Drop it from SingletonC's modules and services can no
   * longer be injected.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * The concrete builder is exposed under Hilt's builder interface, because Hilt's component
     * managers look it up by that interface type.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * This is the only link from SingletonC down to the activity-retained branch. Activities,
   * fragments, views and ViewModels all hang off that branch.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ViewModelC is created under ActivityRetainedC, not ActivityC. Its bindings therefore outlive a
   * single activity instance, for example across a configuration change.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          AppModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DataModule.class,
          DatabaseModule.class,
          ErrorModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          DetailSoundViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          OnboardingViewModel_HiltModules.KeyModule.class,
          PrankCallViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Builders are bound in the parent's module at 115. Renaming or moving this interface means
    // updating that @Binds as well.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Each activity listed in implements must extend one of the injector interfaces here. An
   * activity missing from that list gets no inject method.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ChooseLanguageActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      OnboardingActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // This is reached through ActivityComponentBuilderEntryPoint on ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * This holds only the binding modules. The matching key modules sit in ActivityRetainedC, and
   * both lists must stay in step.
   */
  @Subcomponent(
      modules = {
          DetailSoundViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          OnboardingViewModel_HiltModules.BindsModule.class,
          PrankCallViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Every injected fragment must appear in this implements list. Fragments get activity and
   * activity-retained bindings through the parent chain.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements PrankkCallFragment_GeneratedInjector,
      DetailSoundFragment_GeneratedInjector,
      CustomSoundFragment_GeneratedInjector,
      OnboardingFragment_GeneratedInjector,
      AddNewContactFragment_GeneratedInjector,
      AudioCallPrankFragment_GeneratedInjector,
      ChooseFileFragment_GeneratedInjector,
      DetailContactFragment_GeneratedInjector,
      PrankCallFragment_GeneratedInjector,
      VideoCallPrankFragment_GeneratedInjector,
      CategoryPrankRecordFragment_GeneratedInjector,
      PlayGifPreviewFragment_GeneratedInjector,
      PlayVideoGuideFragment_GeneratedInjector,
      PlayVideoPreviewFragment_GeneratedInjector,
      PlayVideoResultFragment_GeneratedInjector,
      PrankRecordFragment_GeneratedInjector,
      PreviewVideoResultFragment_GeneratedInjector,
      ResultPrankRecordFragment_GeneratedInjector,
      SwipePlayVideoRecordFragment_GeneratedInjector,
      AllSoundFragment_GeneratedInjector,
      FavoriteSoundFragment_GeneratedInjector,
      FolderSoundFavoriteFragment_GeneratedInjector,
      FolderSoundFragment_GeneratedInjector,
      PrankSoundFragment_GeneratedInjector,
      PlayVideoFragment_GeneratedInjector,
      PrankVideoFragment_GeneratedInjector,
      SwipePlayVideoFragment_GeneratedInjector,
      SwipeUpRecordFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      TrendingFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // This is obtained through FragmentComponentBuilderEntryPoint, which ActivityC implements.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Views attached directly to an activity use this. It installs no modules, so views see only the
   * bindings inherited from ActivityC.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Views created inside a fragment use this, so they can also see FragmentC's bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * This installs no modules. Services see only the singleton bindings, because ServiceC sits
   * directly under SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
