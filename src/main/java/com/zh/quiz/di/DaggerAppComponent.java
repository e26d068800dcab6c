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

import java.util.Collections;
import java.util.Map;

/**
 * Holds every app-wide provider, built once in initialize. It also creates the MainActivity
 * subcomponent, whose inner classes read these provider fields directly.
 */
public final class DaggerAppComponent implements AppComponent {
  private e.a.a<MainActivitySubcomponent.MainActivitySubcomponentBuilder>
      mainActivitySubcomponentBuilderProvider;

  private e.a.a<QuizTimer> quizTimerProvider;

  private e.a.a<SoundPool> soundPoolProvider;

  private e.a.a<CountdownSoundPlayer> countdownSoundPlayerProvider;

  private DispatcherFactory dispatcherFactory;

  private e.a.a<Application> applicationProvider;

  private e.a.a<QuizDb> quizDbProvider;

  private e.a.a<ScoreDao> quizDaoProvider;

  private e.a.a<j.z.a.a> converterFactoryProvider;

  private e.a.a<MusicApi> musicApiProvider;

  private e.a.a<QuizRepository> quizRepositoryProvider;

  private ScoreViewModelFactory scoreViewModelProvider;

  private QuizViewModelFactory singlePlayerQuizViewModelProvider;

  private QuizTwoPlayersViewModelFactory twoPlayerQuizViewModelProvider;

  private SearchViewModelFactory searchViewModelProvider;

  private GenreViewModelFactory genresViewModelProvider;

  private e.a.a<Map<Class<? extends androidx.lifecycle.x>, e.a.a<androidx.lifecycle.x>>>
      mapOfClassOfAndProviderOfValueProvider;

  private e.a.a<ViewModelFactory> viewModelFactoryProvider;

  private e.a.a<AudioPlayer> audioPlayerProvider;

  /**
   * All wiring happens in initialize. The provider fields stay null until it returns, so nothing
   * may read them earlier.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new injector from a one-entry map on each call. Only MainActivity has a subcomponent;
   * no other activity class has an entry.
   */
  private d.a.c_2<Activity> activityInjector() {
    return d.a.d_2.a(getMapOfClassOfAndProviderOfValue());
  }

  private Map<Class<? extends Activity>, e.a.a<d.a.b_2.b_3<? extends Activity>>> getMapOfClassOfAndProviderOfValue() {
    // The raw cast is needed because the builder provider's type does not match the map's wildcard
    // value type under Java generics.
    return Collections.singletonMap(MainActivity.class, (e.a.a) mainActivitySubcomponentBuilderProvider);
  }

  private void initialize(final Builder builder) {
    // get() returns a new builder every time, so each MainActivity gets its own subcomponent
    // rather than sharing one.
    this.mainActivitySubcomponentBuilderProvider =
        new e.a.a<MainActivitySubcomponent.MainActivitySubcomponentBuilder>() {
          @Override
          public MainActivitySubcomponent.MainActivitySubcomponentBuilder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    // Order matters here. Each provider is created after the fields it is passed, and a field read
    // before its assignment is still null. For example, countdownSoundPlayer needs
    // quizTimerProvider and soundPoolProvider, and quizRepository needs dispatcherFactory,
    // quizDaoProvider and musicApiProvider.
    this.quizTimerProvider = d.b.b_2.a(QuizTimerProvider.getInstance());
    this.soundPoolProvider =
        d.b.b_2.a(SoundPoolFactory.create(builder.appModule));
    this.countdownSoundPlayerProvider =
        d.b.b_2.a(
            CountdownSoundPlayerFactory.create(
                quizTimerProvider, soundPoolProvider));
    this.dispatcherFactory = DispatcherFactory.create(builder.appModule);
    // builder.application is non-null here, because Builder.build() throws before constructing
    // without it.
    this.applicationProvider = d.b.d_2.a(builder.application);
    this.quizDbProvider =
        d.b.b_2.a(QuizDbFactory.create(builder.databaseModule, applicationProvider));
    this.quizDaoProvider =
        d.b.b_2.a(QuizDaoFactory.create(builder.databaseModule, quizDbProvider));
    this.converterFactoryProvider =
        d.b.b_2.a(GsonConverterFactoryFactory.create(builder.networkModule));
    this.musicApiProvider =
        d.b.b_2.a(
            QuizServiceFactory.create(
                builder.networkModule, converterFactoryProvider));
    // Every view model factory below is passed this same quizRepositoryProvider. The two quiz
    // factories also share quizTimerProvider with the quiz fragments.
    this.quizRepositoryProvider =
        d.b.b_2.a(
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
    // 5 is the number of entries added below. Keep it in step when a view model class is added or
    // removed.
    d.b.f_2.b_2 mapBuilder = d.b.f_2.a(5);
    // Keys are the view model classes. A view model class not put here has no provider in the map
    // given to ViewModelFactoryProvider.
    mapBuilder.b(ScoreViewModel.class, scoreViewModelProvider);
    mapBuilder.b(SinglePlayerQuizViewModel.class, singlePlayerQuizViewModelProvider);
    mapBuilder.b(TwoPlayerQuizViewModel.class, twoPlayerQuizViewModelProvider);
    mapBuilder.b(SearchViewModel.class, searchViewModelProvider);
    mapBuilder.b(GenresViewModel.class, genresViewModelProvider);
    this.mapOfClassOfAndProviderOfValueProvider = mapBuilder.a();
    // Must come after the map is built, since the map is its only input.
    this.viewModelFactoryProvider =
        d.b.b_2.a(
            ViewModelFactoryProvider.create(mapOfClassOfAndProviderOfValueProvider));
    // Nothing else in initialize takes this provider. Only the two quiz fragment injections read
    // it.
    this.audioPlayerProvider = d.b.b_2.a(AudioPlayerProvider.getInstance());
  }

  /**
   * QuizApp receives a freshly built activity injector and one countdown sound player. That player
   * is drawn from the same provider the quiz fragments use.
   */
  private QuizApp injectQuizApp(QuizApp quizApp) {
    QuizAppInjector.injectActivityInjector(quizApp, activityInjector());
    QuizAppInjector.injectCountdownSoundPlayer(quizApp, countdownSoundPlayerProvider.get());

    return quizApp;
  }

  @Override
  public void inject(QuizApp quizApp) {
    injectQuizApp(quizApp);
  }

  /**
   * One instance per built MainActivity subcomponent. It holds builder providers for its eight
   * fragment classes and reads the enclosing component's app-wide providers for their fields.
   */
  private final class MainActivitySubcomponentImpl implements MainActivitySubcomponent {
    private e.a.a<IntroFragmentSubcomponent.IntroFragmentSubcomponentBuilder>
        introFragmentSubcomponentBuilderProvider;

    private e.a.a<QuizFragmentSubcomponent.QuizFragmentSubcomponentBuilder>
        quizFragmentSubcomponentBuilderProvider;

    private e.a.a<QuizTwoPlayersFragmentSubcomponent.QuizTwoPlayersFragmentSubcomponentBuilder>
        quizTwoPlayersFragmentSubcomponentBuilderProvider;

    private e.a.a<ScoreFragmentSubcomponent.ScoreFragmentSubcomponentBuilder>
        scoreFragmentSubcomponentBuilderProvider;

    private e.a.a<ScoreTwoPlayersFragmentSubcomponent.ScoreTwoPlayersFragmentSubcomponentBuilder>
        scoreTwoPlayersFragmentSubcomponentBuilderProvider;

    private e.a.a<SearchFragmentSubcomponent.SearchFragmentSubcomponentBuilder>
        searchFragmentSubcomponentBuilderProvider;

    private e.a.a<GenresFragmentSubcomponent.GenresFragmentSubcomponentBuilder>
        genresFragmentSubcomponentBuilderProvider;

    private e.a.a<SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder>
        settingsFragmentSubcomponentBuilderProvider;

    private MainActivitySubcomponentImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Rebuilds the map and injector on every call; it is called only from injectMainActivity.
     */
    private d.a.c_2<Fragment> getDispatchingAndroidInjector() {
      return d.a.d_2.a(getMapOfClassOfAndProviderOfValue());
    }

    private Map<Class<? extends Fragment>, e.a.a<d.a.b_2.b_3<? extends Fragment>>>
        getMapOfClassOfAndProviderOfValue() {
      // 8 is the number of fragment classes mapped below. A fragment class left out has no
      // subcomponent builder here.
      d.b.e_2 mapBuilder = d.b.e_2.b(8);
      mapBuilder.c(IntroFragment.class, introFragmentSubcomponentBuilderProvider);
      mapBuilder.c(QuizFragment.class, quizFragmentSubcomponentBuilderProvider);
      mapBuilder.c(QuizTwoPlayersFragment.class, quizTwoPlayersFragmentSubcomponentBuilderProvider);
      mapBuilder.c(ScoreFragment.class, scoreFragmentSubcomponentBuilderProvider);
      mapBuilder.c(ScoreTwoPlayersFragment.class, scoreTwoPlayersFragmentSubcomponentBuilderProvider);
      mapBuilder.c(SearchFragment.class, searchFragmentSubcomponentBuilderProvider);
      mapBuilder.c(GenresFragment.class, genresFragmentSubcomponentBuilderProvider);
      mapBuilder.c(SettingsFragment.class, settingsFragmentSubcomponentBuilderProvider);
      return mapBuilder.a();
    }

    /**
     * These fields must be set before the fragment map is built. That map is built only during
     * inject, which runs after the constructor has called this method.
     */
    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.introFragmentSubcomponentBuilderProvider =
          new e.a.a<IntroFragmentSubcomponent.IntroFragmentSubcomponentBuilder>() {
            @Override
            public IntroFragmentSubcomponent.IntroFragmentSubcomponentBuilder get() {
              return new IntroFragmentSubcomponentBuilder();
            }
          };

      this.quizFragmentSubcomponentBuilderProvider =
          new e.a.a<QuizFragmentSubcomponent.QuizFragmentSubcomponentBuilder>() {
            @Override
            public QuizFragmentSubcomponent.QuizFragmentSubcomponentBuilder get() {
              return new QuizFragmentSubcomponentBuilder();
            }
          };

      this.quizTwoPlayersFragmentSubcomponentBuilderProvider =
          new e.a.a<QuizTwoPlayersFragmentSubcomponent.QuizTwoPlayersFragmentSubcomponentBuilder>() {
            @Override
            public QuizTwoPlayersFragmentSubcomponent.QuizTwoPlayersFragmentSubcomponentBuilder get() {
              return new QuizTwoPlayersFragmentSubcomponentBuilder();
            }
          };

      this.scoreFragmentSubcomponentBuilderProvider =
          new e.a.a<ScoreFragmentSubcomponent.ScoreFragmentSubcomponentBuilder>() {
            @Override
            public ScoreFragmentSubcomponent.ScoreFragmentSubcomponentBuilder get() {
              return new ScoreFragmentSubcomponentBuilder();
            }
          };

      this.scoreTwoPlayersFragmentSubcomponentBuilderProvider =
          new e.a.a<ScoreTwoPlayersFragmentSubcomponent.ScoreTwoPlayersFragmentSubcomponentBuilder>() {
            @Override
            public ScoreTwoPlayersFragmentSubcomponent.ScoreTwoPlayersFragmentSubcomponentBuilder get() {
              return new ScoreTwoPlayersFragmentSubcomponentBuilder();
            }
          };

      this.searchFragmentSubcomponentBuilderProvider =
          new e.a.a<SearchFragmentSubcomponent.SearchFragmentSubcomponentBuilder>() {
            @Override
            public SearchFragmentSubcomponent.SearchFragmentSubcomponentBuilder get() {
              return new SearchFragmentSubcomponentBuilder();
            }
          };

      this.genresFragmentSubcomponentBuilderProvider =
          new e.a.a<GenresFragmentSubcomponent.GenresFragmentSubcomponentBuilder>() {
            @Override
            public GenresFragmentSubcomponent.GenresFragmentSubcomponentBuilder get() {
              return new GenresFragmentSubcomponentBuilder();
            }
          };

      this.settingsFragmentSubcomponentBuilderProvider =
          new e.a.a<SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder>() {
            @Override
            public SettingsFragmentSubcomponent.SettingsFragmentSubcomponentBuilder get() {
              return new SettingsFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * MainActivity receives only the fragment injector; this subcomponent sets nothing else on it.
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
     * The fragment must be set before build(), or build() throws IllegalStateException naming the
     * fragment class. Every fragment builder below follows the same rule.
     */
    private final class IntroFragmentSubcomponentBuilder
        extends IntroFragmentSubcomponent.IntroFragmentSubcomponentBuilder {
      private IntroFragment introFragment;

      @Override
      public IntroFragmentSubcomponent build() {
        if (introFragment == null) {
          throw new IllegalStateException(IntroFragment.class.getCanonicalName() + " must be set");
        }
        return new IntroFragmentSubcomponentImpl(this);
      }

      @Override
      public void introFragment(IntroFragment introFragment) {
        d.b.g_2.a(introFragment);
        this.introFragment = introFragment;
      }
    }

    /**
     * inject does nothing, so IntroFragment gets no fields from this graph.
     */
    private final class IntroFragmentSubcomponentImpl implements IntroFragmentSubcomponent {
      private IntroFragmentSubcomponentImpl(IntroFragmentSubcomponentBuilder builder) {
      }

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
      public void quizFragment(QuizFragment quizFragment) {
        d.b.g_2.a(quizFragment);
        this.quizFragment = quizFragment;
      }
    }

    private final class QuizFragmentSubcomponentImpl implements QuizFragmentSubcomponent {
      private QuizFragmentSubcomponentImpl(QuizFragmentSubcomponentBuilder builder) {
      }

      /**
       * Four fields are set. The timer, countdown player and audio player come from the same
       * app-wide providers the view model factory and QuizApp draw on.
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
      public void quizTwoPlayersFragment(QuizTwoPlayersFragment quizTwoPlayersFragment) {
        d.b.g_2.a(quizTwoPlayersFragment);
        this.quizTwoPlayersFragment = quizTwoPlayersFragment;
      }
    }

    private final class QuizTwoPlayersFragmentSubcomponentImpl implements QuizTwoPlayersFragmentSubcomponent {
      private QuizTwoPlayersFragmentSubcomponentImpl(QuizTwoPlayersFragmentSubcomponentBuilder builder) {
      }

      /**
       * Receives the same four fields as QuizFragment, through its own injector class.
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
      public void scoreFragment(ScoreFragment scoreFragment) {
        d.b.g_2.a(scoreFragment);
        this.scoreFragment = scoreFragment;
      }
    }

    private final class ScoreFragmentSubcomponentImpl implements ScoreFragmentSubcomponent {
      private ScoreFragmentSubcomponentImpl(ScoreFragmentSubcomponentBuilder builder) {
      }

      /**
       * Score, score-two-players, search and genres fragments receive only the shared view model
       * factory.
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
      public void scoreTwoPlayersFragment(ScoreTwoPlayersFragment scoreTwoPlayersFragment) {
        d.b.g_2.a(scoreTwoPlayersFragment);
        this.scoreTwoPlayersFragment = scoreTwoPlayersFragment;
      }
    }

    private final class ScoreTwoPlayersFragmentSubcomponentImpl implements ScoreTwoPlayersFragmentSubcomponent {
      private ScoreTwoPlayersFragmentSubcomponentImpl(ScoreTwoPlayersFragmentSubcomponentBuilder builder) {
      }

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
      public void searchFragment(SearchFragment searchFragment) {
        d.b.g_2.a(searchFragment);
        this.searchFragment = searchFragment;
      }
    }

    private final class SearchFragmentSubcomponentImpl implements SearchFragmentSubcomponent {
      private SearchFragmentSubcomponentImpl(SearchFragmentSubcomponentBuilder builder) {
      }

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
      public void genresFragment(GenresFragment genresFragment) {
        d.b.g_2.a(genresFragment);
        this.genresFragment = genresFragment;
      }
    }

    private final class GenresFragmentSubcomponentImpl implements GenresFragmentSubcomponent {
      private GenresFragmentSubcomponentImpl(GenresFragmentSubcomponentBuilder builder) {
      }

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
      public void settingsFragment(SettingsFragment settingsFragment) {
        d.b.g_2.a(settingsFragment);
        this.settingsFragment = settingsFragment;
      }
    }

    private final class SettingsFragmentSubcomponentImpl implements SettingsFragmentSubcomponent {
      private SettingsFragmentSubcomponentImpl(SettingsFragmentSubcomponentBuilder builder) {
      }

      /**
       * inject does nothing, so SettingsFragment gets no fields from this graph.
       */
      @Override
      public void inject(SettingsFragment settingsFragment) {
      }
    }
  }

  /**
   * mainActivity must be set before build(), or build() throws IllegalStateException naming
   * MainActivity.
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
    public void mainActivity(MainActivity mainActivity) {
      d.b.g_2.a(mainActivity);
      this.mainActivity = mainActivity;
    }
  }

  /**
   * Builder has no setters for the three modules, so build() always creates them. Only the
   * application must be supplied.
   */
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private DatabaseModule databaseModule;

    private NetworkModule networkModule;

    private Application application;

    @Override
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      // Checked after the modules are defaulted. A missing application throws
      // IllegalStateException naming android.app.Application, and no component is built.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Delegates to setApplication and returns this so calls can be chained before build().
     */
    @Override
    public AppComponent.Builder application(Application application) {
      setApplication(application);
      return this;
    }

    public Builder setApplication(Application application) {
      d.b.g_2.a(application);
      this.application = application;
      return this;
    }
  }
}
