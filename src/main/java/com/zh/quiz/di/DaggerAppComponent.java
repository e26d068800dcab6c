/*
 * Wires the app's object graph by hand. Builder collects the Application and default modules,
 * initialize creates one provider per dependency, and inject fills QuizApp's activity injector and
 * countdown sound player. Activity injection uses a map with one entry, MainActivity, whose
 * builder creates a MainActivitySubcomponentImpl; that component in turn maps eight fragment
 * classes to their own builders. Fragment components read the outer component's providers, so
 * every DoubleCheck-wrapped object, such as the QuizTimer, CountdownSoundPlayer and
 * ViewModelFactory, is one instance shared by the app and every fragment.
 */
package com.zh.quiz.di;

import android.app.Activity;
import android.app.Application;
import android.media.SoundPool;

import androidx.fragment.app.Fragment;

import com.zh.quiz.MainActivity;
import com.zh.quiz.MainActivityInjector;
import com.zh.quiz.QuizApp;
import com.zh.quiz.QuizAppInjector;
import com.zh.quiz.api.MusicApi;
import com.zh.quiz.core.AudioPlayer;
import com.zh.quiz.core.AudioPlayerProvider;
import com.zh.quiz.core.QuizTimer;
import com.zh.quiz.core.QuizTimerProvider;
import com.zh.quiz.db.QuizDb;
import com.zh.quiz.db.ScoreDao;
import com.zh.quiz.di2.AppModule;
import com.zh.quiz.di2.DatabaseModule;
import com.zh.quiz.di2.DispatcherFactory;
import com.zh.quiz.di2.GenresFragmentSubcomponent;
import com.zh.quiz.di2.GsonConverterFactoryFactory;
import com.zh.quiz.di2.IntroFragmentSubcomponent;
import com.zh.quiz.di2.MainActivitySubcomponent;
import com.zh.quiz.di2.NetworkModule;
import com.zh.quiz.di2.QuizDaoFactory;
import com.zh.quiz.di2.QuizDbFactory;
import com.zh.quiz.di2.QuizFragmentSubcomponent;
import com.zh.quiz.di2.QuizServiceFactory;
import com.zh.quiz.di2.QuizTwoPlayersFragmentSubcomponent;
import com.zh.quiz.di2.ScoreFragmentSubcomponent;
import com.zh.quiz.di2.ScoreTwoPlayersFragmentSubcomponent;
import com.zh.quiz.di2.SearchFragmentSubcomponent;
import com.zh.quiz.di2.SettingsFragmentSubcomponent;
import com.zh.quiz.di2.SoundPoolFactory;
import com.zh.quiz.repository.QuizRepository;
import com.zh.quiz.repository.QuizRepositoryFactory;
import com.zh.quiz.sound.CountdownSoundPlayer;
import com.zh.quiz.sound.CountdownSoundPlayerFactory;
import com.zh.quiz.ui.genre.GenreViewModelFactory;
import com.zh.quiz.ui.genre.GenresFragment;
import com.zh.quiz.ui.genre.GenresFragmentInjector;
import com.zh.quiz.ui.genre.GenresViewModel;
import com.zh.quiz.ui.intro.IntroFragment;
import com.zh.quiz.ui.quiz.QuizFragment;
import com.zh.quiz.ui.quiz.QuizFragmentInjector;
import com.zh.quiz.ui.quiz.QuizTwoPlayersFragment;
import com.zh.quiz.ui.quiz.QuizTwoPlayersFragmentInjector;
import com.zh.quiz.ui.quiz.QuizTwoPlayersViewModelFactory;
import com.zh.quiz.ui.quiz.QuizViewModelFactory;
import com.zh.quiz.ui.quiz.SinglePlayerQuizViewModel;
import com.zh.quiz.ui.quiz.TwoPlayerQuizViewModel;
import com.zh.quiz.ui.score.ScoreFragment;
import com.zh.quiz.ui.score.ScoreFragmentInjector;
import com.zh.quiz.ui.score.ScoreTwoPlayersFragment;
import com.zh.quiz.ui.score.ScoreTwoPlayersFragmentInjector;
import com.zh.quiz.ui.score.ScoreViewModel;
import com.zh.quiz.ui.score.ScoreViewModelFactory;
import com.zh.quiz.ui.search.SearchFragment;
import com.zh.quiz.ui.search.SearchFragmentInjector;
import com.zh.quiz.ui.search.SearchViewModel;
import com.zh.quiz.ui.search.SearchViewModelFactory;
import com.zh.quiz.ui.settings.SettingsFragment;
import com.zh.quiz.viewmodel.ViewModelFactory;
import com.zh.quiz.viewmodel.ViewModelFactoryProvider;

import androidx.lifecycle.ViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Returns a new MainActivity builder on each get, so each activity injection gets its own
   * subcomponent.
   */
  private Provider<MainActivitySubcomponent.MainActivitySubcomponentBuilder>
      mainActivitySubcomponentBuilderProvider;

  /**
   * Cached by DoubleCheck. The same QuizTimer goes to the countdown sound player and to both quiz
   * fragment types.
   */
  private Provider<QuizTimer> quizTimerProvider;

  /**
   * A single SoundPool, created through the AppModule's factory on the first get.
   */
  private Provider<SoundPool> soundPoolProvider;

  private Provider<CountdownSoundPlayer> countdownSoundPlayerProvider;

  /**
   * Not wrapped in DoubleCheck; it is only passed to the repository factory.
   */
  private DispatcherFactory dispatcherFactory;

  /**
   * Wraps the Application set on the Builder, which is the input for the database provider.
   */
  private Provider<Application> applicationProvider;

  private Provider<QuizDb> quizDbProvider;

  /**
   * Derived from the cached QuizDb provider and cached itself, so the component holds one ScoreDao
   * backed by one database.
   */
  private Provider<ScoreDao> quizDaoProvider;

  private Provider<GsonConverterFactory> converterFactoryProvider;

  private Provider<MusicApi> musicApiProvider;

  /**
   * One QuizRepository per component, built from the dispatcher, the ScoreDao and the MusicApi.
   * All five view model factories below receive this same provider.
   */
  private Provider<QuizRepository> quizRepositoryProvider;

  /**
   * The view model factories are not wrapped in DoubleCheck, so nothing in this class caches the
   * view models they produce.
   */
  private ScoreViewModelFactory scoreViewModelProvider;

  private QuizViewModelFactory singlePlayerQuizViewModelProvider;

  private QuizTwoPlayersViewModelFactory twoPlayerQuizViewModelProvider;

  private SearchViewModelFactory searchViewModelProvider;

  private GenreViewModelFactory genresViewModelProvider;

  /**
   * Provider of a five-entry map from view model class to that class's provider. It is the only
   * input to the ViewModelFactory provider.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfValueProvider;

  /**
   * Cached, so every fragment that takes a ViewModelFactory receives the same instance.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Cached AudioPlayer, shared by both quiz fragment types.
   */
  private Provider<AudioPlayer> audioPlayerProvider;

  /**
   * Only reachable from Builder.build, which has already checked that application is set and has
   * filled in any missing modules.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Start of the chain AppInitializer uses: builder, then application, then build, then inject.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new DispatchingAndroidInjector on every call, from the activity map and an empty
   * string-keyed map. The raw Map cast lets the narrower map type pass where the factory's
   * parameter type is expected.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfValue(), Collections.emptyMap());
  }

  /**
   * MainActivity is the only activity class registered here. Its value is the builder provider, so
   * each lookup yields a fresh builder.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfValue() {
    return Collections.singletonMap(MainActivity.class, (Provider) mainActivitySubcomponentBuilderProvider);
  }

  /**
   * Order matters. Each factory receives the provider fields' values at the moment it is called,
   * so a dependency must be assigned before anything that uses it. For example, if
   * quizTimerProvider were assigned after countdownSoundPlayerProvider, the sound player factory
   * would be handed null.
   */
  private void initialize(final Builder builder) {
    // An anonymous provider rather than a cached one, because each builder must be seeded with its
    // own activity.
    this.mainActivitySubcomponentBuilderProvider =
        new Provider<MainActivitySubcomponent.MainActivitySubcomponentBuilder>() {
          @Override
          public MainActivitySubcomponent.MainActivitySubcomponentBuilder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    // DoubleCheck keeps the first value get returns and hands that same object out afterwards. The
    // first get creates the timer, and later gets from the sound player factory or from fragments
    // return that object.
    this.quizTimerProvider = DoubleCheck.provider(QuizTimerProvider.getInstance());
    this.soundPoolProvider =
        DoubleCheck.provider(SoundPoolFactory.create(builder.appModule));
    this.countdownSoundPlayerProvider =
        DoubleCheck.provider(
            CountdownSoundPlayerFactory.create(
                quizTimerProvider, soundPoolProvider));
    this.dispatcherFactory = DispatcherFactory.create(builder.appModule);
    // InstanceFactory wraps the already built Application so it can go where a Provider is
    // expected.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // The database needs the Application, so this follows applicationProvider. The DAO provider
    // below needs the database.
    this.quizDbProvider =
        DoubleCheck.provider(QuizDbFactory.create(builder.databaseModule, applicationProvider));
    this.quizDaoProvider =
        DoubleCheck.provider(QuizDaoFactory.create(builder.databaseModule, quizDbProvider));
    // The converter factory must exist before the MusicApi provider that consumes it.
    this.converterFactoryProvider =
        DoubleCheck.provider(GsonConverterFactoryFactory.create(builder.networkModule));
    this.musicApiProvider =
        DoubleCheck.provider(
            QuizServiceFactory.create(
                builder.networkModule, converterFactoryProvider));
    // The repository depends on both the database chain and the network chain built above, so it
    // comes after both.
    this.quizRepositoryProvider =
        DoubleCheck.provider(
            QuizRepositoryFactory.create(
                dispatcherFactory, quizDaoProvider, musicApiProvider));
    this.scoreViewModelProvider =
        ScoreViewModelFactory.create(quizRepositoryProvider);
    this.singlePlayerQuizViewModelProvider =
        QuizViewModelFactory.create(quizRepositoryProvider, quizTimerProvider);
    this.twoPlayerQuizViewModelProvider =
        QuizTwoPlayersViewModelFactory.create(quizRepositoryProvider, quizTimerProvider);
    this.searchViewModelProvider =
        SearchViewModelFactory.create(quizRepositoryProvider);
    this.genresViewModelProvider =
        GenreViewModelFactory.create(quizRepositoryProvider);
    // Capacity 5 matches the five puts below. Each key is a view model class and each value its
    // uncached provider.
    MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(5);
    mapBuilder.put(ScoreViewModel.class, scoreViewModelProvider);
    mapBuilder.put(SinglePlayerQuizViewModel.class, singlePlayerQuizViewModelProvider);
    mapBuilder.put(TwoPlayerQuizViewModel.class, twoPlayerQuizViewModelProvider);
    mapBuilder.put(SearchViewModel.class, searchViewModelProvider);
    mapBuilder.put(GenresViewModel.class, genresViewModelProvider);
    this.mapOfClassOfAndProviderOfValueProvider = mapBuilder.build();
    // Built after the map because its factory takes the map provider as input.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(
            ViewModelFactoryProvider.create(mapOfClassOfAndProviderOfValueProvider));
    // No other provider here depends on AudioPlayer, so it can be assigned last.
    this.audioPlayerProvider = DoubleCheck.provider(AudioPlayerProvider.getInstance());
  }

  /**
   * Sets the two members QuizApp receives: a freshly built activity injector, and the cached
   * CountdownSoundPlayer, which is the same instance the quiz fragments get later.
   */
  private QuizApp injectQuizApp(QuizApp quizApp) {
    QuizAppInjector.injectActivityInjector(quizApp, activityInjector());
    QuizAppInjector.injectCountdownSoundPlayer(quizApp, countdownSoundPlayerProvider.get());

    return quizApp;
  }

  /**
   * Public entry point. It discards the helper's return value, since the app is modified in place.
   */
  @Override
  public void inject(QuizApp quizApp) {
    injectQuizApp(quizApp);
  }

  /**
   * Per-activity component. It holds eight fragment builder providers, all assigned in initialize,
   * and reads the enclosing DaggerAppComponent's shared providers for whatever the fragments need.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private Provider<IntroFragmentSubcomponent.IntroFragmentSubcomponentBuilder>
        introFragmentSubcomponentBuilderProvider;

    private Provider<QuizFragmentSubcomponent.QuizFragmentSubcomponentBuilder>
        quizFragmentSubcomponentBuilderProvider;

    private Provider<QuizTwoPlayersFragmentSubcomponent.QuizTwoPlayersFragmentSubcomponentBuilder>
        quizTwoPlayersFragmentSubcomponentBuilderProvider;

    private Provider<ScoreFragmentSubcomponent.ScoreFragmentSubcomponentBuilder>
        scoreFragmentSubcomponentBuilderProvider;

    private Provider<ScoreTwoPlayersFragmentSubcomponent.ScoreTwoPlayersFragmentSubcomponentBuilder>
        scoreTwoPlayersFragmentSubcomponentBuilderProvider;

    private Provider<SearchFragmentSubcomponent.SearchFragmentSubcomponentBuilder>
        searchFragmentSubcomponentBuilderProvider;

    private Provider<GenresFragmentSubcomponent.GenresFragmentSubcomponentBuilder>
        genresFragmentSubcomponentBuilderProvider;

    private Provider<SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder>
        settingsFragmentSubcomponentBuilderProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Same shape as the outer activityInjector, but keyed by fragment class. The call below
     * resolves to this class's own getMapOfClassOfAndProviderOfValue, because a method declared in
     * an inner class hides the enclosing class's method of the same name.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance((Map) getMapOfClassOfAndProviderOfValue(), Collections.emptyMap());
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        getMapOfClassOfAndProviderOfValue() {
      // Capacity 8 matches the eight fragment classes put in. A fragment class without an entry
      // has no builder in this injector.
      MapBuilder mapBuilder = MapBuilder.newMapBuilder(8);
      mapBuilder.put(IntroFragment.class, introFragmentSubcomponentBuilderProvider);
      mapBuilder.put(QuizFragment.class, quizFragmentSubcomponentBuilderProvider);
      mapBuilder.put(QuizTwoPlayersFragment.class, quizTwoPlayersFragmentSubcomponentBuilderProvider);
      mapBuilder.put(ScoreFragment.class, scoreFragmentSubcomponentBuilderProvider);
      mapBuilder.put(ScoreTwoPlayersFragment.class, scoreTwoPlayersFragmentSubcomponentBuilderProvider);
      mapBuilder.put(SearchFragment.class, searchFragmentSubcomponentBuilderProvider);
      mapBuilder.put(GenresFragment.class, genresFragmentSubcomponentBuilderProvider);
      mapBuilder.put(SettingsFragment.class, settingsFragmentSubcomponentBuilderProvider);
      return mapBuilder.build();
    }

    /**
     * Each provider returns a new builder on every get, so each fragment instance gets its own
     * builder and component.
     */
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.introFragmentSubcomponentBuilderProvider =
          new Provider<IntroFragmentSubcomponent.IntroFragmentSubcomponentBuilder>() {
            @Override
            public IntroFragmentSubcomponent.IntroFragmentSubcomponentBuilder get() {
              return new IntroFragmentSubcomponentBuilder();
            }
          };

      this.quizFragmentSubcomponentBuilderProvider =
          new Provider<QuizFragmentSubcomponent.QuizFragmentSubcomponentBuilder>() {
            @Override
            public QuizFragmentSubcomponent.QuizFragmentSubcomponentBuilder get() {
              return new QuizFragmentSubcomponentBuilder();
            }
          };

      this.quizTwoPlayersFragmentSubcomponentBuilderProvider =
          new Provider<QuizTwoPlayersFragmentSubcomponent.QuizTwoPlayersFragmentSubcomponentBuilder>() {
            @Override
            public QuizTwoPlayersFragmentSubcomponent.QuizTwoPlayersFragmentSubcomponentBuilder get() {
              return new QuizTwoPlayersFragmentSubcomponentBuilder();
            }
          };

      this.scoreFragmentSubcomponentBuilderProvider =
          new Provider<ScoreFragmentSubcomponent.ScoreFragmentSubcomponentBuilder>() {
            @Override
            public ScoreFragmentSubcomponent.ScoreFragmentSubcomponentBuilder get() {
              return new ScoreFragmentSubcomponentBuilder();
            }
          };

      this.scoreTwoPlayersFragmentSubcomponentBuilderProvider =
          new Provider<ScoreTwoPlayersFragmentSubcomponent.ScoreTwoPlayersFragmentSubcomponentBuilder>() {
            @Override
            public ScoreTwoPlayersFragmentSubcomponent.ScoreTwoPlayersFragmentSubcomponentBuilder get() {
              return new ScoreTwoPlayersFragmentSubcomponentBuilder();
            }
          };

      this.searchFragmentSubcomponentBuilderProvider =
          new Provider<SearchFragmentSubcomponent.SearchFragmentSubcomponentBuilder>() {
            @Override
            public SearchFragmentSubcomponent.SearchFragmentSubcomponentBuilder get() {
              return new SearchFragmentSubcomponentBuilder();
            }
          };

      this.genresFragmentSubcomponentBuilderProvider =
          new Provider<GenresFragmentSubcomponent.GenresFragmentSubcomponentBuilder>() {
            @Override
            public GenresFragmentSubcomponent.GenresFragmentSubcomponentBuilder get() {
              return new GenresFragmentSubcomponentBuilder();
            }
          };

      this.settingsFragmentSubcomponentBuilderProvider =
          new Provider<SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder>() {
            @Override
            public SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Gives MainActivity the fragment injector, which routes each fragment to the builder mapped
     * for its class.
     */
    private MainActivity injectMainActivity(MainActivity mainActivity) {
      MainActivityInjector.injectFragmentInjector(mainActivity, getDispatchingAndroidInjector());

      return mainActivity;
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Stores the fragment passed to seedInstance and refuses to build without one. The other
     * fragment builders below follow the same pattern.
     */
    private final class IntroFragmentSubcomponentBuilder
        extends IntroFragmentSubcomponent.IntroFragmentSubcomponentBuilder {
      private IntroFragment introFragment;

      @Override
      public IntroFragmentSubcomponent build() {
        // Fails when build is called before seedInstance. The message uses the fragment class's
        // canonical name.
        if (introFragment == null) {
          throw new IllegalStateException(IntroFragment.class.getCanonicalName() + " must be set");
        }
        return new IntroFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(IntroFragment introFragment) {
        // checkNotNull throws NullPointerException on null, so the field can be null only before
        // seeding.
        Preconditions.checkNotNull(introFragment);
        this.introFragment = introFragment;
      }
    }

    private final class IntroFragmentSubcomponentImpl implements IntroFragmentSubcomponent {
      private IntroFragmentSubcomponentImpl(IntroFragmentSubcomponentBuilder builder) {
      }

      /**
       * IntroFragment receives no dependencies, so injecting it changes nothing.
       */
      @Override
      public void inject(IntroFragment introFragment) {
      }
    }

    private final class QuizFragmentSubcomponentBuilder
        extends QuizFragmentSubcomponent.QuizFragmentSubcomponentBuilder {
      private QuizFragment quizFragment;

      @Override
      public QuizFragmentSubcomponent build() {
        if (quizFragment == null) {
          throw new IllegalStateException(QuizFragment.class.getCanonicalName() + " must be set");
        }
        return new QuizFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(QuizFragment quizFragment) {
        Preconditions.checkNotNull(quizFragment);
        this.quizFragment = quizFragment;
      }
    }

    private final class QuizFragmentSubcomponentImpl implements QuizFragmentSubcomponent {
      private QuizFragmentSubcomponentImpl(QuizFragmentSubcomponentBuilder builder) {
      }

      /**
       * Fills four members, all from cached outer providers, so this timer and sound player are
       * the very objects QuizApp and the two-player screen hold.
       */
      private QuizFragment injectQuizFragment(QuizFragment quizFragment) {
        QuizFragmentInjector.injectViewModelFactory(quizFragment, viewModelFactoryProvider.get());
        QuizFragmentInjector.injectQuizTimer(quizFragment, quizTimerProvider.get());
        QuizFragmentInjector.injectCountdownSoundPlayer(quizFragment, countdownSoundPlayerProvider.get());
        QuizFragmentInjector.injectAudioPlayer(quizFragment, audioPlayerProvider.get());

        return quizFragment;
      }

      @Override
      public void inject(QuizFragment quizFragment) {
        injectQuizFragment(quizFragment);
      }
    }

    private final class QuizTwoPlayersFragmentSubcomponentBuilder
        extends QuizTwoPlayersFragmentSubcomponent.QuizTwoPlayersFragmentSubcomponentBuilder {
      private QuizTwoPlayersFragment quizTwoPlayersFragment;

      @Override
      public QuizTwoPlayersFragmentSubcomponent build() {
        if (quizTwoPlayersFragment == null) {
          throw new IllegalStateException(QuizTwoPlayersFragment.class.getCanonicalName() + " must be set");
        }
        return new QuizTwoPlayersFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(QuizTwoPlayersFragment quizTwoPlayersFragment) {
        Preconditions.checkNotNull(quizTwoPlayersFragment);
        this.quizTwoPlayersFragment = quizTwoPlayersFragment;
      }
    }

    /**
     * Same builder and component pattern as the single-player quiz, with the same four
     * dependencies.
     */
    private final class QuizTwoPlayersFragmentSubcomponentImpl implements QuizTwoPlayersFragmentSubcomponent {
      private QuizTwoPlayersFragmentSubcomponentImpl(QuizTwoPlayersFragmentSubcomponentBuilder builder) {
      }

      /**
       * Draws from the same cached providers as QuizFragment, so both quiz screens share one
       * QuizTimer, CountdownSoundPlayer and AudioPlayer.
       */
      private QuizTwoPlayersFragment injectQuizTwoPlayersFragment(QuizTwoPlayersFragment quizTwoPlayersFragment) {
        QuizTwoPlayersFragmentInjector.injectViewModelFactory(quizTwoPlayersFragment, viewModelFactoryProvider.get());
        QuizTwoPlayersFragmentInjector.injectQuizTimer(quizTwoPlayersFragment, quizTimerProvider.get());
        QuizTwoPlayersFragmentInjector.injectCountdownSoundPlayer(quizTwoPlayersFragment, countdownSoundPlayerProvider.get());
        QuizTwoPlayersFragmentInjector.injectAudioPlayer(quizTwoPlayersFragment, audioPlayerProvider.get());

        return quizTwoPlayersFragment;
      }

      @Override
      public void inject(QuizTwoPlayersFragment quizTwoPlayersFragment) {
        injectQuizTwoPlayersFragment(quizTwoPlayersFragment);
      }
    }

    private final class ScoreFragmentSubcomponentBuilder
        extends ScoreFragmentSubcomponent.ScoreFragmentSubcomponentBuilder {
      private ScoreFragment scoreFragment;

      @Override
      public ScoreFragmentSubcomponent build() {
        if (scoreFragment == null) {
          throw new IllegalStateException(ScoreFragment.class.getCanonicalName() + " must be set");
        }
        return new ScoreFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ScoreFragment scoreFragment) {
        Preconditions.checkNotNull(scoreFragment);
        this.scoreFragment = scoreFragment;
      }
    }

    private final class ScoreFragmentSubcomponentImpl implements ScoreFragmentSubcomponent {
      private ScoreFragmentSubcomponentImpl(ScoreFragmentSubcomponentBuilder builder) {
      }

      /**
       * Only the shared ViewModelFactory is injected.
       */
      private ScoreFragment injectScoreFragment(ScoreFragment scoreFragment) {
        ScoreFragmentInjector.injectViewModelFactory(scoreFragment, viewModelFactoryProvider.get());

        return scoreFragment;
      }

      @Override
      public void inject(ScoreFragment scoreFragment) {
        injectScoreFragment(scoreFragment);
      }
    }

    private final class ScoreTwoPlayersFragmentSubcomponentBuilder
        extends ScoreTwoPlayersFragmentSubcomponent.ScoreTwoPlayersFragmentSubcomponentBuilder {
      private ScoreTwoPlayersFragment scoreTwoPlayersFragment;

      @Override
      public ScoreTwoPlayersFragmentSubcomponent build() {
        if (scoreTwoPlayersFragment == null) {
          throw new IllegalStateException(ScoreTwoPlayersFragment.class.getCanonicalName() + " must be set");
        }
        return new ScoreTwoPlayersFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ScoreTwoPlayersFragment scoreTwoPlayersFragment) {
        Preconditions.checkNotNull(scoreTwoPlayersFragment);
        this.scoreTwoPlayersFragment = scoreTwoPlayersFragment;
      }
    }

    private final class ScoreTwoPlayersFragmentSubcomponentImpl implements ScoreTwoPlayersFragmentSubcomponent {
      private ScoreTwoPlayersFragmentSubcomponentImpl(ScoreTwoPlayersFragmentSubcomponentBuilder builder) {
      }

      /**
       * Like ScoreFragment, receives only the shared ViewModelFactory.
       */
      private ScoreTwoPlayersFragment injectScoreTwoPlayersFragment(ScoreTwoPlayersFragment scoreTwoPlayersFragment) {
        ScoreTwoPlayersFragmentInjector.injectViewModelFactory(scoreTwoPlayersFragment, viewModelFactoryProvider.get());

        return scoreTwoPlayersFragment;
      }

      @Override
      public void inject(ScoreTwoPlayersFragment scoreTwoPlayersFragment) {
        injectScoreTwoPlayersFragment(scoreTwoPlayersFragment);
      }
    }

    private final class SearchFragmentSubcomponentBuilder
        extends SearchFragmentSubcomponent.SearchFragmentSubcomponentBuilder {
      private SearchFragment searchFragment;

      @Override
      public SearchFragmentSubcomponent build() {
        if (searchFragment == null) {
          throw new IllegalStateException(SearchFragment.class.getCanonicalName() + " must be set");
        }
        return new SearchFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SearchFragment searchFragment) {
        Preconditions.checkNotNull(searchFragment);
        this.searchFragment = searchFragment;
      }
    }

    private final class SearchFragmentSubcomponentImpl implements SearchFragmentSubcomponent {
      private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {
      }

      /**
       * Receives the shared ViewModelFactory, whose map includes SearchViewModel.
       */
      private SearchFragment injectSearchFragment(SearchFragment searchFragment) {
        SearchFragmentInjector.injectViewModelFactory(searchFragment, viewModelFactoryProvider.get());

        return searchFragment;
      }

      @Override
      public void inject(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
      }
    }

    private final class GenresFragmentSubcomponentBuilder
        extends GenresFragmentSubcomponent.GenresFragmentSubcomponentBuilder {
      private GenresFragment genresFragment;

      @Override
      public GenresFragmentSubcomponent build() {
        if (genresFragment == null) {
          throw new IllegalStateException(GenresFragment.class.getCanonicalName() + " must be set");
        }
        return new GenresFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(GenresFragment genresFragment) {
        Preconditions.checkNotNull(genresFragment);
        this.genresFragment = genresFragment;
      }
    }

    private final class GenresFragmentSubcomponentImpl implements GenresFragmentSubcomponent {
      private GenresFragmentSubcomponentImpl(GenresFragmentSubcomponentBuilder builder) {
      }

      /**
       * Receives the shared ViewModelFactory, whose map includes GenresViewModel.
       */
      private GenresFragment injectGenresFragment(GenresFragment genresFragment) {
        GenresFragmentInjector.injectViewModelFactory(genresFragment, viewModelFactoryProvider.get());

        return genresFragment;
      }

      @Override
      public void inject(GenresFragment genresFragment) {
        injectGenresFragment(genresFragment);
      }
    }

    private final class SettingsFragmentSubcomponentBuilder
        extends SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder {
      private SettingsFragment settingsFragment;

      @Override
      public SettingsFragmentSubcomponent build() {
        if (settingsFragment == null) {
          throw new IllegalStateException(SettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SettingsFragment settingsFragment) {
        Preconditions.checkNotNull(settingsFragment);
        this.settingsFragment = settingsFragment;
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {
      }

      /**
       * SettingsFragment gets no injected members, so this does nothing.
       */
      @Override
      public void inject(SettingsFragment settingsFragment) {
      }
    }
  }

  /**
   * Created fresh by mainActivitySubcomponentBuilderProvider. The activity must be seeded before
   * build, or build throws IllegalStateException.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivitySubcomponent.MainActivitySubcomponentBuilder {
    private MainActivity mainActivity;

    @Override
    public MainActivitySubcomponent build() {
      if (mainActivity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity mainActivity) {
      Preconditions.checkNotNull(mainActivity);
      this.mainActivity = mainActivity;
    }
  }

  /**
   * Collects the inputs for DaggerAppComponent. Only the Application can be supplied from outside.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private DatabaseModule databaseModule;

    private NetworkModule networkModule;

    private Application application;

    @Override
    public AppComponent build() {
      // No method in this class sets the modules, so build creates each one with its no-argument
      // constructor.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // The Application has no default. Leaving it unset fails here, before any provider is
      // created.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Interface form of setApplication. Both store the value and return this for chaining.
     */
    @Override
    public AppComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    public Builder setApplication(Application application) {
      // A null Application is rejected here with NullPointerException rather than later in build.
      Preconditions.checkNotNull(application);
      this.application = application;
      return this;
    }
  }
}
